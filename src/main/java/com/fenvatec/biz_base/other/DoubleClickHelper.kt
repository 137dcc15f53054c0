package com.fenvatec.biz_base.other

import android.os.SystemClock

/**
 * Tells a repeated tap (or back press) from a first one.
 */
object DoubleClickHelper {

    private const val WINDOW_MILLIS = 1500L

    private var lastTime = 0L

    /**
     * Records this call and answers whether the previous call was less than 1.5 s ago. A call that
     * answers true starts no new pair: the next call counts as a first one.
     */
    @JvmStatic
    fun isOnDoubleClick(): Boolean {
        val now = SystemClock.uptimeMillis()
        val last = lastTime
        if (last != 0L && now - last < WINDOW_MILLIS) {
            lastTime = 0L
            return true
        }
        lastTime = now
        return false
    }
}
