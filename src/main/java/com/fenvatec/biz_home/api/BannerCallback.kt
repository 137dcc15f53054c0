/*
 * Posts the banner list, read from untyped reply data, on success, or toasts the reply message on
 * failure.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 获取轮播图
 */
class BannerCallback(private val liveData: MutableLiveData<List<BannerMo>>) : HiCallback<Any> {
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()) {
            // The cast is nullable, so a successful reply with no data posts null to observers.
            liveData.postValue(response.data as List<BannerMo>?)
        } else ToastUtils.center(response.msg.toString())
    }
}
