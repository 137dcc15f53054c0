/*
 * Order record holding order and trade numbers, Double amounts, and the status and times as
 * strings.
 */
package com.fenvatec.biz_pay.api

data class Order(
    val createTime: String,
    val notifyResult: String,
    val notifyTime: String,
    val orderData: String,
    val order_no: String,
    val payAmount: Double,
    val payTime: String,
    val payType: String,
    val price: Double,
    val productName: Any,
    val status: String,
    val trade_no: String
)
