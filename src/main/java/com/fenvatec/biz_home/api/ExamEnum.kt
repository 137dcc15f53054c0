/*
 * Enum with three constants, whose ordinals run ERROR 0, COLLECT 1 and NOTES 2.
 */
package com.fenvatec.biz_home.api

enum class ExamEnum {
    ERROR, COLLECT, NOTES
}
