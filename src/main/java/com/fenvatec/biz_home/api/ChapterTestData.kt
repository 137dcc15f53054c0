package com.fenvatec.biz_home.api

//业务首页章节菜单
data class ChapterTestData(
    val Childs: List<ChapterTestData>,
    val DoneNum: Int,
    val ID: Int,
    val IsHide: String,
    val Name: String,
    val NodeType: String,
    val PermissionID: Int,
    val TestNum: Int,
    val lock: Int
)
