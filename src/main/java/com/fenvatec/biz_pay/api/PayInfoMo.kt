/*
 * Immutable holder grouping two amounts, a count, a string and two lists.
 */
package com.fenvatec.biz_pay.api

import com.fenvatec.biz_base.entity.PayMo

/**
 * As a data class, equals, hashCode and copy cover all six fields.
 */
data class PayInfoMo(
    val iosMoney: String,
    val moneySum: Float,
    val testCoinSum: Int,
    val testTime: String,
    val payList: List<PayMo>,
    val vnList: List<VnMo>,
)
