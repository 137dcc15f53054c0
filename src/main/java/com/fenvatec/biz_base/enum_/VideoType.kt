package com.fenvatec.biz_base.enum_

/**
 * Video category; DEFAULT is the value with no specific category.
 */
enum class VideoType {
    DEFAULT,
    SPEAK_POINT, // 讲点了
    SPRINT_OLD_EXAM,// 历年真题
    SPRINT_PACKAGE,// 密卷
}
