package com.fenvatec.biz_home.api

/**
 * 口语教材名称
 */
data class SpeakBookMo(
    val bookID: Int,
    val bookName: String,
    val orderID: Int,
    var isLast: Boolean = false,
    val sortID: Int
)
