/*
 * Converts the wrong-answer exam data into UserDoExamMo items and posts them, choosing the branch
 * by whether data is present rather than by the success check.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.biz_home.bank.Exam2UserDo
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse

/**
 * 我的错题列表
 */
class ErrorTestListCallback(private val liveData: MutableLiveData<List<UserDoExamMo>>) : HiCallback<ExamDataMo> {
    override fun onSuccess(response: HiResponse<ExamDataMo>) {
        if (response.data != null) {
            liveData.postValue(Exam2UserDo.varyDoExamMo(response.data!!, ExamEnum.ERROR))
        } else liveData.postValue(mutableListOf())
    }
}
