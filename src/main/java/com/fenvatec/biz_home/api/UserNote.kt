package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

/*
*安卓原生题库笔记
* */
data class UserNote(
    @SerializedName("ChildID") val childID:Int,
    @SerializedName("CptID") val cptID:Int,
    @SerializedName("Note") val note:String,
    @SerializedName("TestID") val testID:Int
)
