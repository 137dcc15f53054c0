package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

/**
 * copy() is shallow, so copies share the same styleItems and userHistory list instances.
 */
data class ShorthandCptTestMo(
    @SerializedName("APPEName") val appEName: String,
    @SerializedName("GenDate") val genDate: String,
    @SerializedName("ReturnMessage") val returnMessage: String,
    @SerializedName("StyleItems") val styleItems: List<StyleItem>,
    @SerializedName("UserHistory") val userHistory: List<UserHistory>
)
