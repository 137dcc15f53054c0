/*
 * Handles the chapter list reply for an activity: on success it stores the VIP flag globally and
 * posts the list, and on failure it dismisses the wait dialog and finishes the activity.
 */
package com.fenvatec.biz_home.api

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 精讲列表
 */
class ChapterListCallback(
    private val liveData: MutableLiveData<List<Any>>,
    private val context: Activity
) : HiCallback<CptData> {
    override fun onSuccess(response: HiResponse<CptData>) {
        if (response.successful()) {
            val cptData = response.data
            // A successful reply with null data posts nothing and does not dismiss the wait dialog
            // here.
            if (cptData != null) {
                // The flag is set before posting, so observers that run later on the main thread
                // already read the new value.
                AppConfig.isVip = cptData.isVip
                liveData.postValue(cptData.cptData)
            }
        } else {
            Log.e("HomeModel", "chapterList response msg = " + response.msg)
            // The user sees a fixed message, while the server text goes only to the log.
            ToastUtils.center("此科目下没有精讲内容")
            WaitDialog.dismiss()
            // Finishing the activity ends the screen, so nothing is posted after a failure.
            context.finish()
        }
    }
}
