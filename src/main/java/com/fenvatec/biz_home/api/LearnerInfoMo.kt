/*
 * Holds balanceSum as a Float and testCoinSum as an Int, plus endTime and vnName strings.
 */
package com.fenvatec.biz_home.api

data class LearnerInfoMo(
    val balanceSum: Float,
    val testCoinSum: Int,
    val endTime: String,
    val vnName: String
)
