/*
 * Holds a user's login data, covering account, app identity and purchases, and is
 * Java-serializable.
 */
package com.fenvatec.biz_base.entity

import java.io.Serializable

/**
 * Only isVisitor has a default, so every other field, including the nullable ones, must be passed
 * at construction.
 */
data class UserLoginMo(
        var appEName: String,
        var appID: Int,
        val guid:String,
        val hasPwd: Int,//是否设置密码
        var nickName: String,
        var appCName: String,
        var isVisitor:Boolean = false,//是否是游客身份
        val payList: List<PayMo>?,//购买过的列表
        val userID: Int,//用户id
        val userName: String?
        ):Serializable
