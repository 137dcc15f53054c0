package com.fenvatec.biz_home.api

/**
 * IsFav is an Int, not a Boolean, so callers compare its number rather than test a flag.
 */
data class TestItem(
    val ATestID: Int,
    val AllTestID: Int,
    val Answer: String,
    val ChapterName: String,
    val ChildTableID: Int,
    val CptID: Int,
    val Explain: String,
    val IsFav: Int,
    val OperateTime: String,
    val SbjID: Int,
    val SelectedItems: List<SelectedItem>,
    val SourceName: String,
    val SrcID: Int,
    val SubjectName: String,
    val TestPoint: String,
    val Title: String,
    val UserNoteContent: String,
    val styleID: Int,
    val testCount: Int
)
