/*
 * Posts the hot-item list from untyped reply data on success, or toasts the reply message.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 热门
 */
class HotCallback(private val liveData: MutableLiveData<List<HotMo>>) : HiCallback<Any> {
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()) {
            // Null data is posted as null through the nullable cast.
            liveData.postValue(response.data as List<HotMo>?)
        } else ToastUtils.center(response.msg.toString())
    }
}
