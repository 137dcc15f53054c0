package com.fenvatec.biz_home.api

/**
 * UserHistory and notFound hold untyped elements, unlike the typed UserFav, UserNote and test
 * lists.
 */
data class ExamDataMo(
    val APPEName: String,
    val GenDate: String,
    val ReturnMessage: String,
    val UserFav: List<UserFav>,
    val UserHistory: List<Any>,
    val UserNote: List<UserNote>,
    val notFound: List<Any>,
    val test: List<Test>
)
