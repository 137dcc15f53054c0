/*
 * Posts true when a request to redo a chapter's practice answers succeeds. On failure the server
 * message is toasted instead.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 重做章节练习答题列表请求回调
 */

class RedoCptTestCallback(private val liveData: MutableLiveData<Boolean>): HiCallback<Any> {
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()) {
            // Observers never receive false, because failure goes through the toast branch.
            liveData.postValue(true)
        } else {
            ToastUtils.center("${response.msg}")
        }
    }
}
