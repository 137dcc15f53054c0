package com.fenvatec.biz_home.api

/*
* 安卓原生题库练习信息
* */
data class UserTestInfo(
    val CptID :Int,
    val ErrorCount:Int,
    val LastTime:String,
    val RightCount:Int,
    val TestCount:Int
)
