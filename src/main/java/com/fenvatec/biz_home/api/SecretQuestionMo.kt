package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

/**
 * Each Node in nodes may nest further Nodes through childs.
 */
data class SecretQuestionMo(
    @SerializedName("IsVip") val isVip: Boolean,
    @SerializedName("Nodes") val nodes: List<Node>,
    @SerializedName("UserTestInfo") val userTestInfo: List<UserTestInfo>
)
