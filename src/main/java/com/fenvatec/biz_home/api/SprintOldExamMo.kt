package com.fenvatec.biz_home.api

import com.fenvatec.biz_base.entity.SprintOldChild

/**
 * 冲刺历年试题
 */
data class SprintOldExamMo(
    val chapterMenu: String,
    var isLast: Boolean = false,
    val data: List<SprintOldChild>
)
