/*
 * Passes the opening-time data from the response to the caller's LiveData. A failure shows the
 * server's message as a toast.
 */
package com.fenvatec.biz_home.api

import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 冲刺版开启时间
 */

class ModuleOpenTimeCallback(private val liveData: MutableLiveData<SprintOpenTimeMo>): HiCallback<SprintOpenTimeMo> {
    override fun onSuccess(response: HiResponse<SprintOpenTimeMo>) {
        if (response.successful()) {
            // Null data on a successful response reaches observers as null.
            liveData.postValue(response.data)
        } else {
            ToastUtils.center("${response.msg}")
        }
    }
}
