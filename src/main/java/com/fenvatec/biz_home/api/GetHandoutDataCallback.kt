/*
 * Posts the handout data on success; on failure it toasts the server message unless the reply code
 * is 401.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 获取讲义
 */
class GetHandoutDataCallback(private val liveData: MutableLiveData<HandoutMo>) : HiCallback<HandoutMo> {
    override fun onSuccess(response: HiResponse<HandoutMo>) {
        if (response.successful()) {
            liveData.postValue(response.data)
        } else if (response.code != 401) {
            ToastUtils.center(response.msg.toString())
        }
    }
}
