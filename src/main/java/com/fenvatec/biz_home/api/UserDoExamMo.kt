package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

/**
 * chapterName and note are the only nullable fields here, so readers must handle null for just
 * these two.
 */
data class UserDoExamMo(
    @SerializedName("ChapterName") val chapterName: String?,
    @SerializedName("Note") val note: String?,
    @SerializedName("AllTestID") val allTestID: Int,
    @SerializedName("CptID") val cptID: Int,
    val childID: Int,
    val testID: Int,
    @SerializedName("Title") val title: String,
)
