/*
 * Response of PayApi.vnList: a sum, a testTime string and its GodVnMo entries.
 */
package com.fenvatec.biz_pay.api

data class GodMo(
    val moneySum: Float,
    val testTime: String,
    val vnList: List<GodVnMo>
)
