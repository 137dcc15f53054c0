package com.fenvatec.biz_home.api

/**
 * TestData is the top level of a ChapterTestData tree nested through Childs.
 */
data class ChapterMenuMo(
    val IsVip: Boolean,
    val TestData: List<ChapterTestData>,
     val CptLastStudy: CptLastStudy,val UserTestInfo: List<UserTestInfo>,

)
