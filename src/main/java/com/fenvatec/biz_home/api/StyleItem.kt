package com.fenvatec.biz_home.api

/**
 * Capitalized property names are deliberate; renaming them changes their reflected names.
 */
data class StyleItem(
    val Explain: String,
    val Score: Double,
    val Style: String,
    val StyleID: Int,
    val SubType: String,
    val TestCount: Int,
    val TestItems: List<ShorthandTestItem>,
    val Type: String
)
