/*
 * Holds one question record parsed by Gson, where @SerializedName maps the capitalized JSON keys
 * onto properties, while styleID and testCount have no annotation and so are matched by their own
 * names.
 */
package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties reflectively, so a key missing from the JSON leaves its property at
 * null or zero even when the Kotlin type is non-null.
 */
data class ShorthandTestItem(
    @SerializedName("AllTestID") val allTestID: Int,
    @SerializedName("Answer") val answer: List<String>,//选项
    @SerializedName("ChildTableID") val childTableID: Int,
    @SerializedName("CptID") val cptID: Int,
    @SerializedName("Explain") val explain: String,//题解析
    @SerializedName("IsFav") val isFav: Int,
    @SerializedName("OperateTime") val operateTime: String,
    @SerializedName("SbjID") val sbjID: Int,
    @SerializedName("SrcID") val srcID: Int,
    @SerializedName("TKTestID") val tkTestID: Int,
    @SerializedName("TestPoint") val testPoint: String,
    @SerializedName("Title") val title: String,//题题目
    @SerializedName("UserNoteContent") val userNoteContent: String,
    val styleID: Int,//选项答案
    val testCount: Int
)
