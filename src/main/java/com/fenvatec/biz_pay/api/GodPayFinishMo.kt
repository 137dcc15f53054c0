/*
 * One element of the list that PayApi.finishList returns, pairing a vn with a flag.
 */
package com.fenvatec.biz_pay.api

data class GodPayFinishMo(
    val flag: Int,
    val vn: Int
)
