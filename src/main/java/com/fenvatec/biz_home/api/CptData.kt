/*
 * Pairs an untyped list of entries with a VIP flag.
 */
package com.fenvatec.biz_home.api

data class CptData(
    val cptData: List<Any>,
    val isVip: Boolean
)
