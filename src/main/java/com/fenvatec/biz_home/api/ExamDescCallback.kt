/*
 * Posts the first entry of the exam guide description list on success, or toasts the reply message
 * on failure.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 考试指南模块描述
 */
class ExamDescCallback(private val liveData: MutableLiveData<ExamGuideDescDataMo>) :
    HiCallback<ExamGuideDescMo> {
    override fun onSuccess(response: HiResponse<ExamGuideDescMo>) {
        if (response.successful()) {
            // A null or empty listData posts nothing and shows no toast; this check keeps the
            // non-null assertion and index 0 on the next line from throwing.
            if (response.data?.listData.isNullOrEmpty().not()) {
                liveData.postValue(response.data!!.listData[0])
            }
        }else ToastUtils.center(response.msg.toString())
    }
}
