package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse

/**
 * 获取协议更新时间回调
 */

class ProtocolUpdateDateCallback(private val liveData: MutableLiveData<String>): HiCallback<Map<String, String>> {
    override fun onSuccess(response: HiResponse<Map<String, String>>) {
        if (response.successful()) {
            // Failure posts nothing and shows no toast.
            liveData.postValue(response.data?.get("updateTime"))
        }
    }
}
