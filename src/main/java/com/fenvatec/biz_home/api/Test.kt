package com.fenvatec.biz_home.api

/**
 * Every property is non-null, so each value, including the TestItems list, must be given when this
 * is built.
 */
data class Test(
    val Explain: String,
    val Score: Double,
    val Style: String,
    val StyleID: Int,
    val SubType: String,
    val TestCount: Int,
    val TestItems: List<TestItem>,
    val Type: String
)
