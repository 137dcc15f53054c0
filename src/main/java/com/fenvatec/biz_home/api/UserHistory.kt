package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

// 安卓原生题库记录
data class UserHistory (
    @SerializedName("AllTestID") val allTestID:Int,
    @SerializedName("ChildTableID") val childTableID:Int,
    @SerializedName("CreateTime") val createTime:String,
    @SerializedName("IsGrasp") val isGrasp:Int
)
