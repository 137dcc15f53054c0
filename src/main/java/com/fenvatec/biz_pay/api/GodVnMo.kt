/*
 * One item of GodMo.vnList; implementing Serializable lets instances pass through Java object
 * serialization.
 */
package com.fenvatec.biz_pay.api

import java.io.Serializable

data class GodVnMo(
    val activityPrice: Float,
    val desc: String,
    val activityOpenID: String,
    val endTime: String,
    val flag: Int,
    val hasInviteNum: Int,
    val inviteSum: Int,
    val price: Float,
    val vn: Int,
    val vnName: String
):Serializable
