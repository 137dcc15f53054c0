/*
 * Immutable holder for contentUrl, desc, imgUrl and title strings; equality compares all four.
 */
package com.fenvatec.biz_home.api

data class HotMo(
    val contentUrl: String,
    val desc: String,
    val imgUrl: String,
    val title: String
)
