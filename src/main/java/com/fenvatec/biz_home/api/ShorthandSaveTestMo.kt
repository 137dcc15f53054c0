package com.fenvatec.biz_home.api

//保存的题
data class ShorthandSaveTestMo(
    val APPEName: String,//秘钥
    val GenDate: String,//保存时间
    val ReturnMessage: String,
    val notFound: List<Any>,
    val test: List<StyleItem>//题
)
