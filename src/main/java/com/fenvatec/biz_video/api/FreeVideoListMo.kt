/*
 * Holds one free video entry; isPlaying is false unless it is given.
 */
package com.fenvatec.biz_video.api

data class FreeVideoListMo(
    val bookID: String,
    val id: Int,
    val isKey: Any,
    val knowledgeText: String,
    val videoName: String,
    var durationSee: Int,
    var percent: String,
    var isPlaying: Boolean = false
)
