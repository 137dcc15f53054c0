/*
 * Converts the notes response into UserDoExamMo items, using the NOTES mode of Exam2UserDo, and
 * posts them.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.biz_home.bank.Exam2UserDo
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse

/**
 * 试题笔记列表请求回调
 */

class TestNoteListCallback(private val liveData: MutableLiveData<List<UserDoExamMo>>): HiCallback<ExamDataMo> {
    override fun onSuccess(response: HiResponse<ExamDataMo>) {
        // successful() is never consulted. The branch depends only on whether data is null.
        val data = response.data
        if (data != null) {
            //笔记数据转换
            liveData.postValue(Exam2UserDo.varyDoExamMo(data, ExamEnum.NOTES))
        } else{
            // When data is missing, an empty list is posted so observers get a list rather than
            // null.
            liveData.postValue(ArrayList())
        }
    }
}
