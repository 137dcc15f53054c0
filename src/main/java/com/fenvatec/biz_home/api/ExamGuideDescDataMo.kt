package com.fenvatec.biz_home.api

/**
 * ID is a String while the other ids are Int, and Analyst and OssUrl are untyped.
 */
data class ExamGuideDescDataMo(
    val Analyst: Any,
    val AppID: Int,
    val Content: String,
    val ID: String,
    val OperateTime: String,
    val OperateUserID: Int,
    val OssUrl: Any,
    val ParentID: Int,
    val SortID: Int,
    val SubTitle: String,
    val Title: String,
    val TopID: Int
)
