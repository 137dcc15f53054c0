/*
 * Holds one child entry, where Childs, OssUrl and SubTitle are typed Any and so accept any value.
 */
package com.fenvatec.biz_home.api

data class Child(
    val AppID: Int,
    val Childs: Any,
    val ID: String,
    val OperateTime: String,
    val OssUrl: Any,
    val PID: Int,
    val SID: Int,
    val SortID: Int,
    val SubTitle: Any,
    val Title: String,
    val topID: Int
)
