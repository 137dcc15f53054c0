package com.fenvatec.biz_pay.api

/**
 * WeChat APP-pay parameters returned with an order, under WeChat's own key names; the screens
 * copy them into the PayReq fields WxPayHelper reads.
 */
data class Wxpay(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
