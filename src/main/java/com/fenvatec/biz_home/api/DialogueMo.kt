package com.fenvatec.biz_home.api

/**
 * Both properties are non-null, and equality compares both.
 */
data class DialogueMo(
    val ConfigTitle: String,
    val DefaultSimulationID: Int
)
