package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

//目录实体
data class ShorthandMo(
    @SerializedName("Childs") val childs: List<ShorthandMo>,
    @SerializedName("DoneNum") val doneNum: Int,//已做数
    @SerializedName("ID") val id: Int,
    @SerializedName("IsHide") val isHide: String,
    @SerializedName("IsPoint") val isPoint: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("PermissionID") val permissionID: Int,
    @SerializedName("NodeType") val nodeType: String,
    @SerializedName("TestNum") val testNum: Int//总题数
)
