package com.fenvatec.biz_pay.api

/**
 * 流水详情
 */
data class RecordInfoMo(
    val createTime: String, //创建时间
    val money: Float, //金额
)
