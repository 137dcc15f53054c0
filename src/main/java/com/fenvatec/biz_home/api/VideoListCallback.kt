/*
 * Receives the sprint video list. It updates the global VIP flag from the response and posts the
 * videos to the caller's LiveData.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.SprintVideoList
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 获取视频列表请求回调
 */

class VideoListCallback(private val liveData: MutableLiveData<List<SprintVideoList>>): HiCallback<SprintVideoMo> {
    override fun onSuccess(response: HiResponse<SprintVideoMo>) {
        if (response.successful()) {
            // A successful response with null data changes nothing and posts nothing.
            response.data?.let {
                // isVip is assigned before the post, so observers reading AppConfig see this
                // response's value.
                AppConfig.isVip = it.isVip
                liveData.postValue(it.videoList)
            }


        } else {
            // Failures only show the server message. No value is posted.
            ToastUtils.center("${response.msg}")
        }
    }
}
