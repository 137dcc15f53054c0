package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

//目录
data class ShorthandMenuMo(
    @SerializedName("AppEName") val appEName: String,//秘钥key
    @SerializedName("Childs") val childs: List<ShorthandMo>,
    @SerializedName("CreateTime") val createTime: String,
    @SerializedName("IsVip") val isVip: Boolean,
    @SerializedName("LoginState") val loginState: Int,
    @SerializedName("State") val state: Int,
    val msg: String
)
