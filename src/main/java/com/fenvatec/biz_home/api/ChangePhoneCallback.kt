/*
 * Signals a successful phone-binding request by posting true; a failed request posts nothing and
 * only shows the reply message as a toast.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 绑定手机号
 */
class ChangePhoneCallback(private val liveData: MutableLiveData<Boolean>) : HiCallback<Any> {
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()) {
            // This callback posts only true, never false.
            liveData.postValue(true)
        } else ToastUtils.center(response.msg.toString())
    }
}
