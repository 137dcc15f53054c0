/*
 * Minimal serializable video entry whose isPlaying defaults to false and can change.
 */
package com.fenvatec.biz_base.entity

import java.io.Serializable

data class SprintVideoChild(
    val id: Int,
    val videoName: String,
    var isPlaying: Boolean = false
) : Serializable
