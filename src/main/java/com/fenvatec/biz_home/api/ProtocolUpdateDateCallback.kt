/*
 * Extracts the updateTime entry from a map-shaped response and posts it to the caller's LiveData.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse

/**
 * 获取协议更新时间回调
 */

class ProtocolUpdateDateCallback(private val liveData: MutableLiveData<String>): HiCallback<Any> {
    override fun onSuccess(response: HiResponse<Any>) {
        // A failed response is dropped silently, with no toast and no post.
        if (response.successful()) {
            // Missing or null data posts null, which the observer ignores.
            val jsonMap = response.data as? Map<*, *>
            // The widening cast lets any value type from the map be posted into the String
            // LiveData, because updateTime is not checked to be a String.
            @Suppress("UNCHECKED_CAST")
            (liveData as MutableLiveData<Any?>).postValue(jsonMap?.get("updateTime"))
        }
    }
}
