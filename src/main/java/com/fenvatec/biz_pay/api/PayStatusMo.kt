/*
 * Holds a payment query result: an order and its sign string.
 */
package com.fenvatec.biz_pay.api

data class PayStatusMo(
    val order: Order,
    val sign: String
)
