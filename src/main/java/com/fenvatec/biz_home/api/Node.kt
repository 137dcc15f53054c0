package com.fenvatec.biz_home.api

/**
 * Recursive tree via Childs. DoneNum is mutable and part of equals/hashCode, so don't change it
 * while the node is a hash key.
 */
data class Node(
    val Childs: List<Node>,
    var DoneNum: Int,
    val ID: Int,
    val IsHide: String,
    val IsPoint: Int,
    val Name: String,
    val NodeType: String,
    val PermissionID: Int,
    val TestNum: Int,
    val lock: Int
)
