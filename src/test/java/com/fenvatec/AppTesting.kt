package com.fenvatec

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_login.api.LoginModel
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.Md5Tool
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** Helpers the tests and the start runner share: the stand-in server and the screen. */
object AppTesting {

    /** One stand-in server per test JVM; UserApi reads its address on first use. */
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("api.base.url", it.baseUrl()) }
    }

    /** Runs the main looper for [ms] of simulated time. */
    fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Runs the main looper until [done] holds, letting server replies arrive. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle(50)
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * No stored user (UserManager keeps the user in memory across tests of one JVM), and fresh
     * HiDataBus channels: an event an earlier test posted while ending never ran (Robolectric
     * drops the looper's queue between tests) and would hold back later posts of its LiveData.
     */
    fun logOff() {
        UserManager.getInstance().userLogoff()
        val channels = HiDataBus::class.java.getDeclaredField("channels").apply { isAccessible = true }
        (channels.get(HiDataBus) as MutableMap<*, *>).clear()
    }

    /**
     * Logs in on the stand-in server through the app's LoginModel and stores the user as the
     * account screen does, so a test can start where a logged-in user would be.
     */
    fun signIn(phone: String = "13800000002", password: String = "abc123"): UserLoginMo {
        server
        var user: UserLoginMo? = null
        LoginModel().accountLogin(phone, Md5Tool.encode(password)).observeForever { user = it }
        waitFor { user != null }
        UserManager.getInstance().updateUserInfo(user)
        return user!!
    }

    /** The next activity the app asked to start, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Builds and resumes the activity [intent] names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Follows the next started activity. */
    fun <T : Activity> follow(): T = launch(nextStarted() ?: error("no activity was started"))

    /** The shown texts of every visible TextView under [root], in tree order. */
    fun texts(root: View): List<String> {
        if (!root.isShown) return emptyList()
        val out = mutableListOf<String>()
        if (root is TextView && root.text.isNotEmpty()) out += root.text.toString()
        if (root is ViewGroup) for (i in 0 until root.childCount) out += texts(root.getChildAt(i))
        return out
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The visible view under [root] that shows exactly [text] (or contains it as a link). */
    fun find(root: View, text: String): TextView? {
        if (!root.isShown) return null
        if (root is TextView && (root.text.toString() == text || linkOf(root, text) != null)) return root
        if (root is ViewGroup) for (i in root.childCount - 1 downTo 0) {
            find(root.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    /** Taps the view showing [text]; a link inside a text is tapped as a link. */
    fun click(activity: Activity, text: String) {
        val view = find(activity.window.decorView, text) ?: error("'$text' is not on screen: ${texts(activity)}")
        val link = linkOf(view, text)
        if (link != null && view.text.toString() != text) {
            link.onClick(view)
        } else {
            // a label inside a clickable row or tab is tapped through its parent
            var target: View = view
            while (!target.isClickable && target.parent is View) target = target.parent as View
            target.performClick()
        }
        idle()
    }

    private fun linkOf(view: TextView, text: String): ClickableSpan? {
        val spanned = view.text as? Spanned ?: return null
        val at = spanned.indexOf(text)
        if (at < 0) return null
        return spanned.getSpans(at, at + text.length, ClickableSpan::class.java).firstOrNull()
    }

    /** Draws [activity]'s window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
