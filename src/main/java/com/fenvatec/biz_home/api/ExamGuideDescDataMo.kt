package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

/**
 * id is a String while the other ids are Int, and analyst and ossUrl are untyped.
 */
data class ExamGuideDescDataMo(
    @SerializedName("Analyst") val analyst: Any,
    @SerializedName("AppID") val appID: Int,
    @SerializedName("Content") val content: String,
    @SerializedName("ID") val id: String,
    @SerializedName("OperateTime") val operateTime: String,
    @SerializedName("OperateUserID") val operateUserID: Int,
    @SerializedName("OssUrl") val ossUrl: Any,
    @SerializedName("ParentID") val parentID: Int,
    @SerializedName("SortID") val sortID: Int,
    @SerializedName("SubTitle") val subTitle: String,
    @SerializedName("Title") val title: String,
    @SerializedName("TopID") val topID: Int
)
