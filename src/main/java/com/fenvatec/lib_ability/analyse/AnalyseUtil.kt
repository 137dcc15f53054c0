package com.fenvatec.lib_ability.analyse

import android.app.Application
import android.content.Context
import android.util.Log
import com.umeng.commonsdk.UMConfigure

/**
 * 友盟统计 (UMeng common: UMConfigure).
 *
 * preInit runs at process start (App.onCreate) and only prepares the SDK; init starts collection
 * and runs once the user has accepted the privacy policy (SplashActivity.initThirdSdk).
 * A key that is blank or still a placeholder ("YOUR_...") means analytics is not configured:
 * both calls then do nothing, so no data is sent anywhere. A failure inside the SDK is logged,
 * never thrown, since analytics must not stop the app.
 */
object AnalyseUtil {
    private const val TAG = "AnalyseUtil"

    /** True once preInit has handed a configured key to the SDK. */
    var isPreInitialized = false
        private set

    /** True once init has handed a configured key to the SDK. */
    var isInitialized = false
        private set

    fun preInit(context: Context, appKey: String, channel: String) {
        if (!isConfigured(appKey)) {
            Log.i(TAG, "UMeng preInit skipped: no app key configured")
            return
        }
        try {
            UMConfigure.preInit(context.applicationContext, appKey, channel)
            isPreInitialized = true
        } catch (t: Throwable) {
            Log.w(TAG, "UMeng preInit failed", t)
        }
    }

    fun init(application: Application, appKey: String, channel: String) {
        if (!isConfigured(appKey)) {
            Log.i(TAG, "UMeng init skipped: no app key configured")
            return
        }
        try {
            UMConfigure.init(application, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "")
            isInitialized = true
        } catch (t: Throwable) {
            Log.w(TAG, "UMeng init failed", t)
        }
    }

    private fun isConfigured(appKey: String): Boolean =
        appKey.isNotBlank() && !appKey.startsWith("YOUR_")
}
