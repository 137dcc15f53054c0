package com.fenvatec.lib_common.util

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast

/**
 * Short toasts in the middle of the screen. Safe from any thread: the toast is shown on the main
 * thread.
 */
object ToastUtils {

    private var lastToast: Toast? = null

    @JvmStatic
    fun center(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(text)
        } else {
            Handler(Looper.getMainLooper()).post { show(text) }
        }
    }

    private fun show(text: CharSequence) {
        // A new toast replaces the one still showing instead of queueing behind it.
        lastToast?.cancel()
        val toast = Toast.makeText(AppContext, text, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        lastToast = toast
    }
}
