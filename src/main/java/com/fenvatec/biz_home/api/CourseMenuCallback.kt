/*
 * Posts the first-level course menu list from untyped reply data on success, or toasts the reply
 * message on failure.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 精讲一级菜单
 */
class CourseMenuCallback(private val liveData: MutableLiveData<List<CourseListMo>>) :
    HiCallback<Any> {
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()) {
            // A null data field passes the nullable cast and reaches observers as null.
            liveData.postValue(response.data as List<CourseListMo>?)
        } else ToastUtils.center(response.msg.toString())
    }
}
