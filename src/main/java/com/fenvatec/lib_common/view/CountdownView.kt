package com.fenvatec.lib_common.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The "get verification code" button. [start] disables it for 60 seconds, showing
 * "N秒后重新获取"; then its own text comes back and it is enabled again. Callers tell a running
 * countdown by the "重新获取" in its text.
 */
class CountdownView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var timer: CountDownTimer? = null

    /** The text shown before the countdown, restored when it ends. */
    private var idleText: CharSequence? = null

    fun start() {
        if (timer == null) idleText = text
        timer?.cancel()
        isEnabled = false
        showSeconds(TOTAL_SECONDS)
        timer = object : CountDownTimer(TOTAL_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                showSeconds(((millisUntilFinished + 999) / 1000).toInt())
            }

            override fun onFinish() {
                stop()
            }
        }.start()
    }

    private fun stop() {
        timer?.cancel()
        timer = null
        text = idleText?.takeUnless { it.isEmpty() } ?: DEFAULT_TEXT
        isEnabled = true
    }

    private fun showSeconds(seconds: Int) {
        text = "${seconds}秒后重新获取"
    }

    override fun onDetachedFromWindow() {
        if (timer != null) stop()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TOTAL_SECONDS = 60
        const val DEFAULT_TEXT = "获取验证码"
    }
}
