/*
 * Pairs the Content and ItemName strings, keeping their capitalized property names.
 */
package com.fenvatec.biz_home.api

data class SelectedItem(
    val Content: String,
    val ItemName: String
)
