package com.fenvatec.biz_home.api

import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 判断是否 VIP
 */

class JudgeVipCallback: HiCallback<Any> {
    /**
     * Failure shows the server's msg as a centered toast. Nothing is posted or stored.
     */
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()) {
            val jsonMap = response.data as Map<*, *>?
        } else {
            ToastUtils.center("${response.msg}")
        }
    }
}
