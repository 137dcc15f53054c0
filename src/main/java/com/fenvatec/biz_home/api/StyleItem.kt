package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are capitalized; @SerializedName keeps them for the camelCase properties.
 */
data class StyleItem(
    @SerializedName("Explain") val explain: String,
    @SerializedName("Score") val score: Double,
    @SerializedName("Style") val style: String,
    @SerializedName("StyleID") val styleID: Int,
    @SerializedName("SubType") val subType: String,
    @SerializedName("TestCount") val testCount: Int,
    @SerializedName("TestItems") val testItems: List<ShorthandTestItem>,
    @SerializedName("Type") val type: String
)
