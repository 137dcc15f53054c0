/*
 * Posts the video watch history list, read from untyped reply data, on success; otherwise it shows
 * the reply message as a centered toast.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.biz_base.entity.VideoHistoryMo
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 视频观看历史
 */
class GetVideoHistoryCallback(private val liveData:MutableLiveData<List<VideoHistoryMo>>): HiCallback<Any> {
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()) {
            // A null data field is posted as null, and observers receive it like any other value.
            liveData.postValue(response.data as List<VideoHistoryMo>?)
        }else  ToastUtils.center(response.msg.toString())
    }
}
