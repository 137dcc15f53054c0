/*
 * Posts the reply data as a map from string keys to counts on success, or toasts the reply
 * message.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 获取题目数量
 */
class GetSaveTestCountCallback(private val liveData: MutableLiveData<Map<String, Int>>) : HiCallback<Any> {
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()) {
            // The nullable cast lets a missing data field through, so observers receive null.
            liveData.postValue(response.data as Map<String, Int>?)
        } else ToastUtils.center(response.msg.toString())
    }
}
