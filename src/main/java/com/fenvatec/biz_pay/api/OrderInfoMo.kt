/*
 * Returned by pay and recharge; its out_trade_no is the value payQuery accepts.
 */
package com.fenvatec.biz_pay.api

data class OrderInfoMo(
    var alipay: Any,
    val out_trade_no: String,
    val sign: String,
    val wxpay: Wxpay
)
