/*
 * Four plain enum constants, without fields or methods, each tagging one sprint item kind.
 */
package com.fenvatec.biz_home.enum_

enum class SprintEnum {
    /**
     * 冲刺面授
     */
    SPRINT_PACKAGE,

    /**
     * 冲刺网授
     */
    SPRINT_PACKAGE_SEC,

    /**
     * 速记口诀
     */
    SHORTHAND,

    /**
     * 密押题
     */
    SECRET_QUESTION
}
