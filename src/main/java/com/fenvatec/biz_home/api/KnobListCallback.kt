/*
 * Handles the response to a VIP check. A failed response shows the server's message in a centered
 * toast.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 模块列表请求回调
 */

class KnobListCallback(private val liveData: MutableLiveData<List<Any>>): HiCallback<CptData> {
    override fun onSuccess(response: HiResponse<CptData>) {
        if (response.successful()) {
            // When the data is null on success, nothing is posted and the isVip value is left
            // unchanged.
            response.data?.let {
                // The flag is written before the post is queued, so an observer that reads
                // AppConfig.isVip on the main thread sees the value from this response.
                AppConfig.isVip = it.isVip
                liveData.postValue(it.cptData)
            }
        } else {
            ToastUtils.center("${response.msg}")
        }
    }
}
