package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

/**
 * isFav is an Int, not a Boolean, so callers compare its number rather than test a flag.
 */
data class TestItem(
    @SerializedName("ATestID") val aTestID: Int,
    @SerializedName("AllTestID") val allTestID: Int,
    @SerializedName("Answer") val answer: String,
    @SerializedName("ChapterName") val chapterName: String,
    @SerializedName("ChildTableID") val childTableID: Int,
    @SerializedName("CptID") val cptID: Int,
    @SerializedName("Explain") val explain: String,
    @SerializedName("IsFav") val isFav: Int,
    @SerializedName("OperateTime") val operateTime: String,
    @SerializedName("SbjID") val sbjID: Int,
    @SerializedName("SelectedItems") val selectedItems: List<SelectedItem>,
    @SerializedName("SourceName") val sourceName: String,
    @SerializedName("SrcID") val srcID: Int,
    @SerializedName("SubjectName") val subjectName: String,
    @SerializedName("TestPoint") val testPoint: String,
    @SerializedName("Title") val title: String,
    @SerializedName("UserNoteContent") val userNoteContent: String,
    val styleID: Int,
    val testCount: Int
)
