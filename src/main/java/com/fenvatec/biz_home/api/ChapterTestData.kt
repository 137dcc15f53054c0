package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

//业务首页章节菜单
data class ChapterTestData(
    @SerializedName("Childs") val childs: List<ChapterTestData>,
    @SerializedName("DoneNum") val doneNum: Int,
    @SerializedName("ID") val id: Int,
    @SerializedName("IsHide") val isHide: String,
    @SerializedName("Name") val name: String,
    @SerializedName("NodeType") val nodeType: String,
    @SerializedName("PermissionID") val permissionID: Int,
    @SerializedName("TestNum") val testNum: Int,
    val lock: Int
)
