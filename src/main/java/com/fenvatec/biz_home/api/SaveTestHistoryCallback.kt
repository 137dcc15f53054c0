/*
 * Logs the server message for a test-history sync under the tag SaveTest, whether or not the
 * response succeeded.
 */
package com.fenvatec.biz_home.api

import android.util.Log
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse

/**
 * 同步做题记录回调
 */

class SaveTestHistoryCallback: HiCallback<Any> {
    override fun onSuccess(response: HiResponse<Any>) {
        Log.i("SaveTest", "${response.msg}")
    }
}
