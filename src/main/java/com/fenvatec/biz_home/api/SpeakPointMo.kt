package com.fenvatec.biz_home.api

import com.fenvatec.biz_base.entity.SpeakPointChild

/**
 * 口语知识点
 */
data class SpeakPointMo(
    val chapterID: String,
    val chapterName: String,
    val chapterTestNum: Int,
    val isPlay: Int,
    var isLast: Boolean = false,
    val names: List<SpeakPointChild>,
    val newVideo: Boolean,
    val sortID: Int
)
