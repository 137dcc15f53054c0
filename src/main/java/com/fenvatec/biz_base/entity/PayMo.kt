/*
 * Serializable record of start and end time strings; only the nullable buttonName can change.
 */
package com.fenvatec.biz_base.entity

import java.io.Serializable

data class PayMo(
    val appEName: String,
    val endTime: String,
    val server: Any,
    val startTime: String,
    val vn: Int,
    val vnName: String,
    var buttonName: String?
) : Serializable
