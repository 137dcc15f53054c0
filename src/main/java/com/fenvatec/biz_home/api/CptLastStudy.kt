package com.fenvatec.biz_home.api

/**
 * Equality and hashCode compare only CptID.
 */
data class CptLastStudy(
    val CptID: Int
)
