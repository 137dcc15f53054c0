/*
 * Serializable item model whose playback flags, watched duration and percent stay mutable for the
 * caller, while every other field is fixed at construction.
 */
package com.fenvatec.biz_base.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SpeakPointChild(
    @SerializedName("VideoID") val videoID: String,
    val bookID: Int,
    var isPlaying: Boolean = false, //是否正在播放
    val id: Int,
    val isKey: Any,
    val knowledgeTestNum: Int, //做题数
    val knowledgeText: String,
    val newVideo: Boolean, //是否是新
    val summary: String,
    val type: Int,
    var durationSee: Int,
    var isLast: Boolean = false,
    var percent: String?,
    val videoCode: String,
    val videoPlayPermission: Int,
    val videoType: Int
) : Serializable
