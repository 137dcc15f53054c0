package com.fenvatec.biz_home.api

//题的目录实体
data class ShorthandTestMo(
    val TestCount: Int,
    val AllTestID: Int,//所有试题ID
    val title: String,//标题
    val ChildTableID: Int,//试题所在表ID
    val CptID: Int,//知识点ID
    val IsGrasp: Int
)
