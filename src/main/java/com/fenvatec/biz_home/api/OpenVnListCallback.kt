package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 获取开通的模块列表请求回调
 */

class OpenVnListCallback(private val liveData: MutableLiveData<List<OpenVnMo>>): HiCallback<List<OpenVnMo>> {
    override fun onSuccess(response: HiResponse<List<OpenVnMo>>) {
        if (response.successful()) {
            liveData.postValue(response.data)
        } else {
            ToastUtils.center("${response.msg}")
        }
    }
}
