/*
 * One entry in the list that PayApi.coinLog returns.
 */
package com.fenvatec.biz_pay.api

data class CurrencyRecordMo(
    val createTime: String,
    val depict: String,
    val testCoin: Int
)
