package com.fenvatec.biz_home.api

/**
 * copy() is shallow, so copies share the same StyleItems and UserHistory list instances.
 */
data class ShorthandCptTestMo(
    val APPEName: String,
    val GenDate: String,
    val ReturnMessage: String,
    val StyleItems: List<StyleItem>,
    val UserHistory: List<UserHistory>
)
