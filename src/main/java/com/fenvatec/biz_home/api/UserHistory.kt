package com.fenvatec.biz_home.api

// 安卓原生题库记录
data class UserHistory (
    val AllTestID:Int,
    val ChildTableID:Int,
    val CreateTime:String,
    val IsGrasp:Int
)
