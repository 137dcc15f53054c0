package com.fenvatec.biz_home.api

import com.fenvatec.biz_base.entity.SprintVideoList

/**
 * 冲刺视频
 */
data class SprintVideoMo(
    val isVip: Boolean,
    val videoList: List<SprintVideoList>
)
