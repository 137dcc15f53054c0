package com.fenvatec.biz_home.api

/**
 * 冲刺是否开放
 */
data class SprintOpenTimeMo(
    val diffDate: Int,
    val shorthandOpen: Int,
    val sprintOpen: Int,
    val testPaperOpen: Int
)
