package com.fenvatec.biz_home.api

/**
 * Each Node in Nodes may nest further Nodes through Childs.
 */
data class SecretQuestionMo(
    val IsVip: Boolean,
    val Nodes: List<Node>,
    val UserTestInfo: List<UserTestInfo>
)
