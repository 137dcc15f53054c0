/*
 * Reports a verification-code request as a centered toast: a fixed success text, or the server's
 * message on failure.
 */
package com.fenvatec.biz_home.api

import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 发送验证码接口回调
 */

class SendCodeCallback: HiCallback<Any> {
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()) {
            ToastUtils.center("验证码发送成功")
        } else {
            ToastUtils.center("${response.msg}")
        }
    }
}
