/*
 * Posts the list of opened modules to the caller's LiveData on success. On failure it toasts the
 * server message.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 获取开通的模块列表请求回调
 */

class OpenVnListCallback(private val liveData: MutableLiveData<List<OpenVnMo>>): HiCallback<Any> {
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()) {
            // The cast checks only that data is a List or null. Element types are erased, so each
            // element's type is not checked here.
            liveData.postValue(response.data as List<OpenVnMo>?)
        } else {
            ToastUtils.center("${response.msg}")
        }
    }
}
