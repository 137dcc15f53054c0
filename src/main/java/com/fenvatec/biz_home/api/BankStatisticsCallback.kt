/*
 * Posts the bank statistics reply data to the given LiveData on success, or shows the reply
 * message as a centered toast when the request is not successful.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 题库统计
 */
class BankStatisticsCallback(private val liveData: MutableLiveData<BankMo>) : HiCallback<BankMo> {
    override fun onSuccess(response: HiResponse<BankMo>) {
        if (response.successful()) {
            // postValue hands the value to the main thread, so it can be called from a network
            // thread; null data is posted as is.
            liveData.postValue(response.data)
        } else ToastUtils.center(response.msg.toString())
    }
}
