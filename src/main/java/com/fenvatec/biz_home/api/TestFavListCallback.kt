/*
 * Converts the favourites response into UserDoExamMo items, using the COLLECT mode of Exam2UserDo,
 * and posts them.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.biz_home.bank.Exam2UserDo
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse

/**
 * 试题收藏列表请求回调
 */

class TestFavListCallback(private val liveData: MutableLiveData<List<UserDoExamMo>>): HiCallback<ExamDataMo> {
    override fun onSuccess(response: HiResponse<ExamDataMo>) {
        // successful() is not checked. Any non-null data is converted, and null data gives an
        // empty list.
        val data = response.data
        if (data != null) {
            //收藏数据转换
            liveData.postValue(Exam2UserDo.varyDoExamMo(data, ExamEnum.COLLECT))
        } else{
            // Posting an empty list instead of null lets observers always receive a list.
            liveData.postValue(ArrayList())
        }
    }
}
