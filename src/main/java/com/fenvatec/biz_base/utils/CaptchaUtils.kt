package com.fenvatec.biz_base.utils

import android.app.Activity
import com.fenvatec.stubs.captcha.Captcha

/**
 * 人机验证: runs the captcha and hands its validate token to onOk (sent as `validate` with
 * verifyCode). The captcha SDK is not served, so Captcha (stubs) stands in for it.
 */
object CaptchaUtils {
    private var captcha: Captcha? = null

    /**
     * onOk runs only when the check passes; one captcha is kept until captchaDestroy.
     */
    fun checkCaptcha(activity: Activity, onOk: (String) -> Unit) {
        val c = captcha ?: Captcha(activity).also { captcha = it }
        c.validate { validate -> onOk(validate) }
    }

    /**
     * Releases the captcha; the next check builds a new one.
     */
    fun captchaDestroy() {
        captcha?.destroy()
        captcha = null
    }
}
