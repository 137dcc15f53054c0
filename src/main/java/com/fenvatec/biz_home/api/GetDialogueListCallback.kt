/*
 * Posts the dialogue list, read from untyped reply data, on success, or shows the reply message as
 * a toast.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 获取对话
 */
class GetDialogueListCallback(private val liveData: MutableLiveData<List<DialogueMo>>) : HiCallback<Any> {
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()) {
            // Null data reaches observers as null through the nullable cast.
            liveData.postValue(response.data as List<DialogueMo>?)
        } else ToastUtils.center(response.msg.toString())
    }
}
