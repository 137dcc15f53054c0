package com.fenvatec.lib_common.util

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread.
 */
object MainHandler {

    /** Runs [runnable] on the main thread after [delayMillis] milliseconds. */
    @JvmStatic
    fun postDelay(delayMillis: Long, runnable: Runnable) {
        Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis)
    }
}
