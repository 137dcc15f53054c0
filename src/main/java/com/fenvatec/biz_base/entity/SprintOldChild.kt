/*
 * Serializable video item whose isPlaying, isLast, durationSee and percent are mutable; unlike
 * SpeakPointChild, percent here is non-null.
 */
package com.fenvatec.biz_base.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SprintOldChild(
    @SerializedName("VideoID") val videoID: String,
    val allTestID: Int,
    var isPlaying: Boolean = false,
    var durationSee: Int,
    var percent: String,
    val chapterMenu: String,
    val childTableID: Int,
    var isLast: Boolean = false,
    val id: Int,
    val type: Int,
    val videoName: String,
    val videoPlayPermission: Int
) : Serializable
