package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.biz_base.entity.VideoHistoryMo
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 视频观看历史
 */
class GetVideoHistoryCallback(private val liveData:MutableLiveData<List<VideoHistoryMo>>): HiCallback<List<VideoHistoryMo>> {
    override fun onSuccess(response: HiResponse<List<VideoHistoryMo>>) {
        if (response.successful()) {
            // The watch history is posted as received; null data is posted as null, and failures
            // only toast.
            liveData.postValue(response.data)
        }else  ToastUtils.center(response.msg.toString())
    }
}
