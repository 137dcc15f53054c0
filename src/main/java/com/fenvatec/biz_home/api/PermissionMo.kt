package com.fenvatec.biz_home.api

/**
 * One row of the permission list. permission is the Manifest permission to check ("" for the
 * push row, which is checked through the notification settings); isGranted is
 * refreshed by the screen.
 */
data class PermissionMo(
    val title: String,
    val name: String,
    val permission: String,
    var isGranted: Boolean
)
