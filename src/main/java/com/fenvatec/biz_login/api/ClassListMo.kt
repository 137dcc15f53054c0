package com.fenvatec.biz_login.api

import com.google.gson.annotations.SerializedName

/**
 * Nested via childs and applist; isSelected is local UI state, defaulting to false. The server's
 * keys are capitalised (Childs, KsbClassName, ...); @SerializedName keeps them.
 */
data class ClassListMo (
        @SerializedName("Childs") val childs : List<ClassListMo>?,
        @SerializedName("IsMedi") val isMedi : Int,
        @SerializedName("KsbClassID") val ksbClassID : Int,
        @SerializedName("KsbClassName") val ksbClassName : String,
        @SerializedName("MediClassID") val mediClassID : Int,
        var isSelected : Boolean = false,
        @SerializedName("PID") val pID : Int,
        val applist : MutableList<ClassListMo>?,
        @SerializedName("AppEName") val appEName : String,
        @SerializedName("AppID") val appID : Int,
        @SerializedName("AppName") val appName : String,
        @SerializedName("CName") val cName : String,
        @SerializedName("SortID") val sortID : Int
)
