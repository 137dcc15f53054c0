package com.fenvatec.biz_pay.api

/**
 * 购物车列表
 */
data class ShoppingCartMo(
    val vn: Int, //vn编号
    var isSelected: Boolean = false, //是否选中
    val vnName: String, //vn名称
    val price: Int, //价格 单位(元)
)
