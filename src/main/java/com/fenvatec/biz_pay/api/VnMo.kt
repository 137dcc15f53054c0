package com.fenvatec.biz_pay.api

import java.io.Serializable

/**
 * vn商城数据
 */
data class VnMo(
    val buySum: Int, //购买总数
    val desc: String, //vn描叙
    val orgPrice: Int, //原价
    val price: Int,  //折后价
    val server: List<String>, //服务器
    val vn: Int, //vn编号 自定义
    var isAddCart: Boolean = false, //是否加入购物车 不显示控制
    val starSum: Float,  //星级
    val coinUseRatio: Float, //树币可抵百分比
    val vnName: String, //vn名称
    val imgUrl: String, //封面
    var buttonName: String //按钮文案 不显示控制
) : Serializable
