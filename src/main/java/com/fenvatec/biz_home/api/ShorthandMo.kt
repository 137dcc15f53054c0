package com.fenvatec.biz_home.api

//目录实体
data class ShorthandMo(
    val Childs: List<ShorthandMo>,
    val DoneNum: Int,//已做数
    val ID: Int,
    val IsHide: String,
    val IsPoint: Int,
    val Name: String,
    val PermissionID: Int,
    val NodeType: String,
    val TestNum: Int//总题数
)
