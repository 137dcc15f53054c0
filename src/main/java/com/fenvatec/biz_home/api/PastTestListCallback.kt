/*
 * Loads past exam papers. Each response is converted through the shared HomeModel into TestData
 * before it is posted.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 往年真题列表
 */

class PastTestListCallback(private val liveData: MutableLiveData<List<TestData>>,
                           private val model: HomeModel): HiCallback<ChapterMenuMo> {
    override fun onSuccess(response: HiResponse<ChapterMenuMo>) {
        // The data may be null when it reaches chapterMenuMo2TestData. The same conversion is used
        // by SimulateTestListCallback.
        if (response.successful()) {
            //真题返回格式为同模考类(ChapterMenuMo)的格式
            liveData.postValue(model.chapterMenuMo2TestData(response.data))
        } else {
            ToastUtils.center("${response.msg}")
        }
    }
}
