package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

/**
 * Data class equality compares childID, cptID and testID, so two values match only when all three
 * agree.
 */
data class UserFav(
    @SerializedName("ChildID") val childID: Int,
    @SerializedName("CptID") val cptID: Int,
    @SerializedName("TestID") val testID: Int
)
