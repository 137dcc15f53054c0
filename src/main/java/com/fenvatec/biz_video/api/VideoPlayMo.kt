/*
 * Immutable holder for a video's play URL and duration, both strings.
 */
package com.fenvatec.biz_video.api

data class VideoPlayMo(
    val playUrl: String,
    val duration: String
)
