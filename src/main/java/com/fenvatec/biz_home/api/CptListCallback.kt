/*
 * Turns the chapter menu reply into TestData items through the shared HomeModel and posts them, or
 * toasts the message when the request fails.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 精讲章节
 */
class CptListCallback(
    private val liveData: MutableLiveData<List<TestData>>,
    private val model: HomeModel
) : HiCallback<ChapterMenuMo> {
    override fun onSuccess(response: HiResponse<ChapterMenuMo>) {
        if (response.successful()) {
            // The conversion runs on the callback's thread before posting, and response.data is
            // passed even when it is null.
            liveData.postValue(model.chapterMenuMo2TestData(response.data))
        } else ToastUtils.center(response.msg.toString())
    }
}
