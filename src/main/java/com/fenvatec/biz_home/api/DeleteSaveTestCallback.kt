/*
 * Reports the result of removing a saved item as true or false on the LiveData, without showing
 * any toast.
 */
package com.fenvatec.biz_home.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse

/**
 * 删除收藏
 */
class DeleteSaveTestCallback(private val liveData: MutableLiveData<Boolean>):HiCallback<Any>{
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()){
            liveData.postValue(true)
        }else liveData.postValue(false)
        // Runs for both outcomes and logs the server message at error level.
        Log.e("delShorthandTest",response.msg.toString())
    }
}
