/*
 * Clears all wrong-answer records: on success it shows a fixed confirmation toast and posts true,
 * otherwise it shows the server message and posts nothing.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 删除全部错题
 */
class ErrorAllDelCallback(private val liveData: MutableLiveData<Boolean>):HiCallback<Any>{
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()) {
            ToastUtils.center("删除成功")
            liveData.postValue(true)
        } else ToastUtils.center(response.msg.toString())
    }

}
