package com.fenvatec.biz_home.api

/**
 * One question with its options, explanation, user note and favourite flag.
 */
data class ShorthandTestItem(
    val AllTestID: Int,
    val Answer: List<String>,//选项
    val ChildTableID: Int,
    val CptID: Int,
    val Explain: String,//题解析
    val IsFav: Int,
    val OperateTime: String,
    val SbjID: Int,
    val SrcID: Int,
    val TKTestID: Int,
    val TestPoint: String,
    val Title: String,//题题目
    val UserNoteContent: String,
    val styleID: Int,//选项答案
    val testCount: Int
)
