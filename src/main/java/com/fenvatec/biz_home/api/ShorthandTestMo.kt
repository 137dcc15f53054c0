package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

//题的目录实体
data class ShorthandTestMo(
    @SerializedName("TestCount") val testCount: Int,
    @SerializedName("AllTestID") val allTestID: Int,//所有试题ID
    val title: String,//标题
    @SerializedName("ChildTableID") val childTableID: Int,//试题所在表ID
    @SerializedName("CptID") val cptID: Int,//知识点ID
    @SerializedName("IsGrasp") val isGrasp: Int
) : Serializable
