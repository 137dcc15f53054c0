package com.fenvatec.biz_home.api

/**
 * ChapterName and Note are the only nullable fields here, so readers must handle null for just
 * these two.
 */
data class UserDoExamMo(
    val ChapterName: String?,
    val Note: String?,
    val AllTestID: Int,
    val CptID: Int,
    val childID: Int,
    val testID: Int,
    val Title: String,
)
