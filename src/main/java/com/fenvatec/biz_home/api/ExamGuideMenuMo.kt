package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

/**
 * 考试指南菜单: a group title and its Child entries. childs is typed List<Child> so Gson builds
 * Child objects for the list rows.
 */
data class ExamGuideMenuMo(
    @SerializedName("Title") val title: String,
    @SerializedName("Childs") val childs: List<Child>
)
