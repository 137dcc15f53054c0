/*
 * Posts the second-level exam guide menu list from untyped reply data on success, or toasts the
 * reply message.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 考试指南二级菜单列表
 */
class ExamMenuCallback(private val liveData: MutableLiveData<List<ExamGuideMenuMo>>): HiCallback<Any> {
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()){
            // A reply without data passes the nullable cast and is posted as null.
            liveData.postValue(response.data as List<ExamGuideMenuMo>?)
        }else ToastUtils.center(response.msg.toString())
    }
}
