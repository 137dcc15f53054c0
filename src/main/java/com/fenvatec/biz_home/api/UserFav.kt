package com.fenvatec.biz_home.api

/**
 * Data class equality compares ChildID, CptID and TestID, so two values match only when all three
 * agree.
 */
data class UserFav(
    val ChildID: Int,
    val CptID: Int,
    val TestID: Int
)
