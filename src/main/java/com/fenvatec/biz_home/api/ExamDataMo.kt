package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

/**
 * userHistory and notFound hold untyped elements, unlike the typed userFav, userNote and test
 * lists.
 */
data class ExamDataMo(
    @SerializedName("APPEName") val appEName: String,
    @SerializedName("GenDate") val genDate: String,
    @SerializedName("ReturnMessage") val returnMessage: String,
    @SerializedName("UserFav") val userFav: List<UserFav>,
    @SerializedName("UserHistory") val userHistory: List<Any>,
    @SerializedName("UserNote") val userNote: List<UserNote>,
    val notFound: List<Any>,
    val test: List<Test>
)
