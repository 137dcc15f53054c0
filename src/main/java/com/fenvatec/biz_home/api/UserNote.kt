package com.fenvatec.biz_home.api

/*
*安卓原生题库笔记
* */
data class UserNote(
    val ChildID:Int,
    val CptID:Int,
    val Note:String,
    val TestID:Int
)
