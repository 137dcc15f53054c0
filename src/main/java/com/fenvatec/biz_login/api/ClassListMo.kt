package com.fenvatec.biz_login.api

/**
 * Nested via Childs and applist; isSelected is local UI state, defaulting to false.
 */
data class ClassListMo (
        val Childs : List<ClassListMo>?,
        val IsMedi : Int,
        val KsbClassID : Int,
        val KsbClassName : String,
        val MediClassID : Int,
        var isSelected : Boolean = false,
        val PID : Int,
        val applist : MutableList<ClassListMo>?,
        val AppEName : String,
        val AppID : Int,
        val AppName : String,
        val CName : String,
        val SortID : Int
)
