/*
 * Builds the chapter practice items by merging the reply's style items with the user's history
 * through HomeModel.composeShorthand, then posts them; a failed request toasts its message.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 精讲练习
 */
class GetCptTestCallback(private val liveData: MutableLiveData<List<ShorthandTestMo>>, private val model: HomeModel) : HiCallback<ShorthandCptTestMo> {
    override fun onSuccess(response: HiResponse<ShorthandCptTestMo>) {
        if (response.successful()) {
            // A successful reply with null data posts nothing.
            response.data?.let {
                liveData.postValue(model.composeShorthand(it.styleItems, it.userHistory))
            }
        } else ToastUtils.center(response.msg.toString())
    }
}
