/*
 * Holds appEName, appID, endTime and title; data-class equality compares all four fields.
 */
package com.fenvatec.biz_home.api

data class OpenVnMo(
    val appEName: String,
    val appID: Int,
    val endTime: String,
    val title: String
)
