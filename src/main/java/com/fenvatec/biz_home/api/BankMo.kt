/*
 * Holds bank statistics as integer counts, with right percentage and valid time carried as
 * strings.
 */
package com.fenvatec.biz_home.api

data class BankMo(
    val cptDoTestNum: Int,
    val cptSum: Int,
    val finishSum: Int,
    val pastDoTestNum: Int,
    //过去所有的
    val pastSum: Int,
    //正确率
    val rightPercent: String,
    //试题总量
    val testSum: Int,
    //有效期
    val validTime: String
)
