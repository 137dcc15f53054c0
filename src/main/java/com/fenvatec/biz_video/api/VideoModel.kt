/*
 * Wraps the video endpoints of VideoApi in a ViewModel and turns each asynchronous request into a
 * LiveData that the caller observes. Each fetch method builds a fresh MutableLiveData, enqueues
 * one call through UserApi.create, and returns at once. A value is posted later, and only when the
 * response reports success. Otherwise the server message is shown in a centered toast. The free
 * course list is reshaped before posting: its items take viewing progress from a history list the
 * caller passes in.
 */
package com.fenvatec.biz_video.api

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvatec.biz_base.entity.VideoHistoryMo
import com.fenvatec.biz_base.http.apifactory.UserApi
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

class VideoModel : ViewModel() {

    /**
     * 获取免费课程列表,并合并观看记录中的进度
     */
    fun freeCourseList(
        appID: Int,
        videoHistory: List<VideoHistoryMo>
    ): LiveData<List<FreeVideoListMo>> {
        // A new LiveData is made per call, so repeated calls send separate requests and each
        // observer sees only its own result.
        val data = MutableLiveData<List<FreeVideoListMo>>()

        val callApi = UserApi.create(VideoApi::class.java)
        callApi.freeCourseList(appID).enqueue(object : HiCallback<List<FreeVideoListMo>> {
            override fun onSuccess(res: HiResponse<List<FreeVideoListMo>>) {
                if (res.successful()) {
                    // postValue hands the value to the main thread, so this callback may run off
                    // it. The merge changes the fetched items before they are posted.
                    data.postValue(varyFreeVideoData( res.data,videoHistory ))
                } else {
                    ToastUtils.center("${res.msg}")
                }
            }
        })

        // This returns before the request finishes. If the response is not successful, this
        // LiveData never receives a value.
        return data
    }


    /**
     * 获取试听的视频地址
     */
    fun getFreeVideoUrl(appID: Int, videoID: Int): LiveData<VideoPlayMo> {
        val data = MutableLiveData<VideoPlayMo>()

        val callApi = UserApi.create(VideoApi::class.java)
        callApi.getFreeVideoUrl(appID, videoID).enqueue(object : HiCallback<VideoPlayMo> {
            override fun onSuccess(res: HiResponse<VideoPlayMo>) {
                if (res.successful()) {
                    data.postValue(res.data)
                } else {
                    ToastUtils.center("${res.msg}")
                }
            }
        })

        return data
    }


    /**
     * 获取视频播放地址
     */
    fun getVideoUrl(
        appEName: String,
        videoID: String?,
        type: Int,
        videoType: Int
    ): LiveData<VideoPlayMo> {
        val data = MutableLiveData<VideoPlayMo>()

        val callApi = UserApi.create(VideoApi::class.java)
        callApi.getVideoUrl(appEName, videoID, type, videoType)
            .enqueue(object : HiCallback<VideoPlayMo> {
                override fun onSuccess(res: HiResponse<VideoPlayMo>) {
                    if (res.successful()) {
                        data.postValue(res.data)
                    } else {
                        ToastUtils.center("${res.msg}")
                    }
                }
            })
        return data
    }

    /**
     * 获取冲刺题包视频地址
     *@param appEName app的名称
     *@param videoID  视频id
     */
    fun getSprintPackageVideoUrl(appEName: String, videoID: Int): LiveData<VideoPlayMo> {
        val data = MutableLiveData<VideoPlayMo>()

        val callApi = UserApi.create(VideoApi::class.java)
        callApi.getSprintPackageVideoUrl(appEName, videoID)
            .enqueue(object : HiCallback<VideoPlayMo> {
                override fun onSuccess(res: HiResponse<VideoPlayMo>) {
                    if (res.successful()) {
                        data.postValue(res.data)
                    } else {
                        ToastUtils.center("${res.msg}")
                    }
                }

            })
        return data
    }

    /**
     * 记录视频观看记录
     *
     * @param map 请求参数
     */
    fun saveVideoHistoryLog(map: Map<String, Any?>) {
        val callApi = UserApi.create(VideoApi::class.java)
        callApi.saveVideoHistoryLog(map).enqueue(object : HiCallback<Any> {
            override fun onSuccess(res: HiResponse<Any>) {
                // Nothing reaches the caller, and the message is logged whether or not the save
                // succeeded.
                Log.i("VideoModel", "saveVideoHistoryLog:${res.msg}")
            }
        })
    }


    /**
     * 获取视频播放记录
     *
     * @param appEName app的名称
     * @param type 记录类型
     */
    fun getVideoHistory(appEName: String, type: Int): LiveData<List<VideoHistoryMo>> {
        val data = MutableLiveData<List<VideoHistoryMo>>()

        val callApi = UserApi.create(VideoApi::class.java)
        callApi.getVideoHistory(appEName, type)
            .enqueue(object : HiCallback<List<VideoHistoryMo>> {
                override fun onSuccess(res: HiResponse<List<VideoHistoryMo>>) {
                    if (res.successful()) {
                        data.postValue(res.data)
                    } else {
                        ToastUtils.center("${res.msg}")
                    }
                }
            })
        return data
    }


    /**
     * 领取视频任务奖励
     *@param appEName app的名称
     */
    fun taskAward(appEName: String): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        UserApi.create(VideoApi::class.java).taskAward(appEName, 3)
            .enqueue(object : HiCallback<Any> {
                override fun onSuccess(res: HiResponse<Any>) {
                    if (res.successful()) {
                        // Only true is ever posted. On failure a toast shows and nothing is
                        // posted, so observers never see false.
                        data.postValue(true)
                    } else {
                        ToastUtils.center("${res.msg}")
                    }
                }
            })
        return data
    }

    /**
     * Copies durationSee and percent from matching history entries onto the fetched items in
     * place, matching history videoID as Int against item id, and returns the same list. For
     * example, history with videoID 5, durationSee 120 and percent 40 sets those values on the
     * item whose id is 5. Items without a match keep theirs.
     */
    private fun varyFreeVideoData(
        data: List<FreeVideoListMo>?,
        videoHistory: List<VideoHistoryMo>
    ): List<FreeVideoListMo>? {
        // With empty history, the list comes back untouched, even when it is null.
        if (videoHistory.isEmpty()) return data
        if (!data.isNullOrEmpty()) {
            // History is the outer loop, so when two entries share a videoID the later one wins.
            videoHistory.forEach { history ->
                data.forEach { mo ->
                    if (history.videoID.toInt() == mo.id) {
                        mo.durationSee = history.durationSee
                        mo.percent = history.percent
                    }
                }
            }
        }
        return data
    }


}
