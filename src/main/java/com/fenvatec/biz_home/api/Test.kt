package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null, so each value, including the testItems list, must be given when this
 * is built.
 */
data class Test(
    @SerializedName("Explain") val explain: String,
    @SerializedName("Score") val score: Double,
    @SerializedName("Style") val style: String,
    @SerializedName("StyleID") val styleID: Int,
    @SerializedName("SubType") val subType: String,
    @SerializedName("TestCount") val testCount: Int,
    @SerializedName("TestItems") val testItems: List<TestItem>,
    @SerializedName("Type") val type: String
)
