/*
 * Posts true when a nickname save succeeds. Otherwise it shows the server's message in a centered
 * toast.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 保存用户昵称请求回调
 */

class SaveNickNameCallback(private val liveData: MutableLiveData<Boolean>): HiCallback<Any> {
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()) {
            // No value is posted on failure, so a waiting screen gets no signal in that case.
            liveData.postValue(true)
        } else {
            ToastUtils.center("${response.msg}")
        }
    }
}
