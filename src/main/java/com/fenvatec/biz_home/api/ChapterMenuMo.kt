package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

/**
 * testData is the top level of a ChapterTestData tree nested through childs.
 */
data class ChapterMenuMo(
    @SerializedName("IsVip") val isVip: Boolean,
    @SerializedName("TestData") val testData: List<ChapterTestData>,
     @SerializedName("CptLastStudy") val cptLastStudy: CptLastStudy,@SerializedName("UserTestInfo") val userTestInfo: List<UserTestInfo>,

)
