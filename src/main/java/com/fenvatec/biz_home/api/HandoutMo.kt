package com.fenvatec.biz_home.api

/**
 * 讲义: the handout's download address and the teacher's WeChat id, which the server may leave
 * empty.
 */
data class HandoutMo(
    val downUrl: String,
    val teacherWeChat: String?
)
