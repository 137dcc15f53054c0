/*
 * Records one watch-history entry for a video, with its book, chapter, title and viewing progress.
 */
package com.fenvatec.biz_base.entity

/**
 * The percent string is stored as given, and nothing here derives it from durationSee and
 * durationSum.
 */
data class VideoHistoryMo(val bookID: Int,
                          val chapterID: Int,
                          val durationSee: Int,
                          val durationSum: Int,
                          val percent: String,
                          val title: String,
                          val videoID: String)
