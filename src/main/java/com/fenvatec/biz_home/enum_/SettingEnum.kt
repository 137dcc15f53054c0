/*
 * Three plain enum constants, no fields, naming settings actions.
 */
package com.fenvatec.biz_home.enum_

enum class SettingEnum {
    /**
     * 退出登录
     */
    LOGOUT_USER,

    /**
     *修改手机号
     */
    CHANGE_PHONE,

    /**
     * 输入新手机号
     */
    NEW_PHONE
}
