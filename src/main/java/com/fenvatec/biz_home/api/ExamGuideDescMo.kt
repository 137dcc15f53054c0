/*
 * Wraps a count and a list of guide entries; nothing here ties listCount to listData's size.
 */
package com.fenvatec.biz_home.api

data class ExamGuideDescMo(
    val listCount: Int,
    val listData: List<ExamGuideDescDataMo>
)
