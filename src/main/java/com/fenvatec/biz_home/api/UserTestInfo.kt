package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

/*
* 安卓原生题库练习信息
* */
data class UserTestInfo(
    @SerializedName("CptID") val cptID :Int,
    @SerializedName("ErrorCount") val errorCount:Int,
    @SerializedName("LastTime") val lastTime:String,
    @SerializedName("RightCount") val rightCount:Int,
    @SerializedName("TestCount") val testCount:Int
)
