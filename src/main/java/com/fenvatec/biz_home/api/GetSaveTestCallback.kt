/*
 * Builds the saved shorthand items through HomeModel.composeShorthand and posts them, or toasts
 * the reply message on failure.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 速记收藏
 */
class GetSaveTestCallback(private val liveData: MutableLiveData<List<ShorthandTestMo>>, private val model: HomeModel) : HiCallback<ShorthandSaveTestMo> {
    override fun onSuccess(response: HiResponse<ShorthandSaveTestMo>) {
        if (response.successful()) {
            // Null is passed as the history argument, and a reply without data posts nothing.
            response.data?.let { liveData.postValue(model.composeShorthand(it.test, null)) }
        } else ToastUtils.center(response.msg.toString())
    }

}
