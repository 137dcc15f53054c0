package com.fenvatec.biz_home.api

//目录
data class ShorthandMenuMo(
    val AppEName: String,//秘钥key
    val Childs: List<ShorthandMo>,
    val CreateTime: String,
    val IsVip: Boolean,
    val LoginState: Int,
    val State: Int,
    val msg: String
)
