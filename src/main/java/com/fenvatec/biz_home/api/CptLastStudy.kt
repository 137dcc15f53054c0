package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

/**
 * Equality and hashCode compare only cptID.
 */
data class CptLastStudy(
    @SerializedName("CptID") val cptID: Int
)
