/*
 * Posts true when setting a password succeeds. On failure it shows the server message and posts
 * nothing.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 设置密码请求回调
 */

class SetPwdCallback(private val liveData: MutableLiveData<Boolean>): HiCallback<Any> {
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()) {
            // The LiveData receives only true values from this callback.
            liveData.postValue(true)
        } else {
            ToastUtils.center("${response.msg}")
        }
    }
}
