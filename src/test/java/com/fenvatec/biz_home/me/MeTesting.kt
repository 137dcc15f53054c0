package com.fenvatec.biz_home.me

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.fenvatec.AppTesting
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.HomeActivity
import com.fenvatec.biz_home.R
import com.fenvatec.biz_login.api.LoginModel
import com.fenvatec.lib_common.util.Md5Tool
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** What the Me tab and settings tests share. */
internal object MeTesting {

    /** The home screen as the app opens it after login (/main/home), switched to the Me tab. */
    fun meTab(): Pair<HomeActivity, MeFragment> {
        while (AppTesting.nextStarted() != null) Unit
        HiRoute.startActivity(null, "/main/home")
        val home = AppTesting.follow<HomeActivity>()
        home.findViewById<View>(R.id.menu_me).performClick()
        AppTesting.idle()
        val me = home.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        return home to me
    }

    /** Taps the row showing [text] under [root], as a finger would: the nearest view that handles clicks. */
    fun tap(root: View, text: String) {
        var view: View = AppTesting.find(root, text) ?: error("'$text' is not on screen: ${AppTesting.texts(root)}")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        AppTesting.idle()
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** The next activity the app starts, once the server has answered. */
    fun started(): Intent {
        var intent: Intent? = null
        AppTesting.waitFor { AppTesting.nextStarted()?.also { intent = it } != null }
        return intent!!
    }

    /** Waits for the toast [text]; toasts shown before the last [clearToasts] don't count. */
    fun toastShown(text: String) = AppTesting.waitFor { ShadowToast.showedToast(text) }

    fun clearToasts() = ShadowToast.reset()

    /** Asks the code for [phone] on [activity] ("获取验证码") and types the code the server issued. */
    fun enterCode(activity: Activity, phone: String) {
        tap(activity, "获取验证码")
        var code: String? = null
        AppTesting.waitFor { AppTesting.server.verifyCodeFor(phone)?.also { code = it } != null }
        type(activity, R.id.verification_code, code!!)
    }

    /** A password login the server refuses, with its message shown. */
    fun loginRefused(phone: String, password: String) {
        clearToasts()
        LoginModel().accountLogin(phone, Md5Tool.encode(password))
        toastShown("账号或密码错误")
    }

    fun launch(cls: Class<out Activity>): Activity = AppTesting.launch(Intent(RuntimeEnvironment.getApplication(), cls))
}
