/*
 * Immutable course summary holding text fields, a study count and a video total.
 */
package com.fenvatec.biz_home.api

data class CourseListMo(
    val desc: String,
    val imgUrl: String,
    val lastVideoName: String,
    val studyNum: Int,
    val title: String,
    val validTime: String,
    val videoSum: Int
)
