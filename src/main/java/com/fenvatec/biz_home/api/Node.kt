package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

/**
 * Recursive tree via childs. doneNum is mutable and part of equals/hashCode, so don't change it
 * while the node is a hash key.
 */
data class Node(
    @SerializedName("Childs") val childs: List<Node>,
    @SerializedName("DoneNum") var doneNum: Int,
    @SerializedName("ID") val id: Int,
    @SerializedName("IsHide") val isHide: String,
    @SerializedName("IsPoint") val isPoint: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("NodeType") val nodeType: String,
    @SerializedName("PermissionID") val permissionID: Int,
    @SerializedName("TestNum") val testNum: Int,
    val lock: Int
)
