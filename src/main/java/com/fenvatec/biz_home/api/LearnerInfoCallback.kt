/*
 * Delivers learner info to the caller's LiveData on success. On failure it only toasts the server
 * message and posts nothing.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 获取学员信息请求回调
 */

class LearnerInfoCallback(private val liveData: MutableLiveData<LearnerInfoMo>): HiCallback<LearnerInfoMo> {
    override fun onSuccess(response: HiResponse<LearnerInfoMo>) {
        if (response.successful()) {
            // Null data on a successful response is posted as null, so observers must accept a
            // null value.
            liveData.postValue(response.data)
        } else {
            ToastUtils.center("${response.msg}")
        }
    }
}
