package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 获取轮播图
 */
class BannerCallback(private val liveData: MutableLiveData<List<BannerMo>>) : HiCallback<List<BannerMo>> {
    override fun onSuccess(response: HiResponse<List<BannerMo>>) {
        if (response.successful()) {
            // A missing payload is posted as null; failures only toast the server message.
            liveData.postValue(response.data)
        } else ToastUtils.center(response.msg.toString())
    }
}
