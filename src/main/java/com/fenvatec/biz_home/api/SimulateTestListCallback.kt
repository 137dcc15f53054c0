/*
 * Loads mock exam papers and converts the ChapterMenuMo response into TestData through HomeModel
 * before posting.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 模拟考试列表
 */

class SimulateTestListCallback(private val liveData: MutableLiveData<List<TestData>>,
                               private val model: HomeModel): HiCallback<ChapterMenuMo> {
    override fun onSuccess(response: HiResponse<ChapterMenuMo>) {
        if (response.successful()) {
            // Possibly null data is passed straight to the conversion, and its result is posted as
            // returned.
            liveData.postValue(model.chapterMenuMo2TestData(response.data))
        } else {
            ToastUtils.center("${response.msg}")
        }
    }
}
