package com.fenvatec.lib_ability.analyse

import android.app.Application
import android.content.Context
import com.umeng.commonsdk.UMConfigure

/**
 * 友盟统计: preInit at process start (App.onCreate), init once the user has accepted the privacy
 * policy (SplashActivity.initThirdSdk).
 */
object AnalyseUtil {

    fun preInit(context: Context, appKey: String, channel: String) {
        UMConfigure.preInit(context, appKey, channel)
    }

    fun init(application: Application, appKey: String, channel: String) {
        UMConfigure.init(application, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
