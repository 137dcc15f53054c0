/*
 * Signals the result of an account deletion by posting true on success. A failure is reported by
 * toast instead.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 注销账号请求回调
 */

class LogoutUserCallback(private val liveData: MutableLiveData<Boolean>): HiCallback<Any> {
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()) {
            // No false value is ever posted, so observers can only react to success.
            liveData.postValue(true)
        } else {
            ToastUtils.center("${response.msg}")
        }
    }
}
