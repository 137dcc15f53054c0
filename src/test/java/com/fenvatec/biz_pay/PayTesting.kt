package com.fenvatec.biz_pay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.fenvatec.AppTesting
import com.fenvatec.AppTesting.idle
import com.fenvatec.AppTesting.waitFor
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.ksbao.zyhl.wxapi.WXPayEntryActivity
import com.google.gson.JsonParser
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.PayHandlers

/** What the pay tests share: their accounts, the server's pay state, the payment answers. */
object PayTesting {

    val pay: PayHandlers get() = PayHandlers.of(AppTesting.server.store())

    /** Signs in one of the pay tests' own seed accounts (191xx, password 123456). */
    fun signIn(userID: Int) = AppTesting.signIn("139000%05d".format(userID), "123456")

    /** The classes the account owns on the server (payList vns). */
    fun owned(userID: Int): List<Int> =
        AppTesting.server.store().accountById(userID).payList.map { it.asJsonObject["vn"].asInt }

    /** The screens a test opened, so that one can come back to the front. */
    private val controllers = HashMap<Activity, ActivityController<out Activity>>()

    /** Opens [path] as the app does (HiRoute) and shows the screen it starts. */
    fun <T : Activity> route(path: String, extras: android.os.Bundle? = null): T {
        HiRoute.startActivity(null, extras, path)
        return follow()
    }

    /** Shows the screen the app started last, and lets its first server replies arrive. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(): T {
        val intent = AppTesting.nextStarted() ?: error("no activity was started")
        return show(intent)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> show(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers[controller.get()] = controller
        idle(300)
        return controller.get()
    }

    /** [screen] comes back to the front (another screen on top of it has closed). */
    fun back(screen: Activity) {
        controllers[screen]!!.pause().resume()
        idle()
    }

    /** The row of [list] that shows [text], brought into view. */
    fun row(list: RecyclerView, text: String): View {
        fun shown() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { AppTesting.find(it, text) != null }
        shown()?.let { return it }
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            shown()?.let { return it }
        }
        error("no row '$text' in ${AppTesting.texts(list)}")
    }

    /** Taps [view] and runs what the tap posts. */
    fun tap(view: View) {
        check(view.isShown) { "not shown: $view" }
        view.performClick()
        idle(100)
    }

    fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    /** Runs the looper until [text] is on [activity]'s screen (a dialog, a reply). */
    fun waitForText(activity: Activity, text: String) =
        waitFor { AppTesting.texts(activity).any { it.contains(text) } }

    fun waitForToast(text: String) = waitFor { ShadowToast.showedToast(text) }

    /**
     * WeChat's answer reaches the app as WeChat sends it: [screen] went behind WeChat, WeChat
     * starts the app's WXPayEntryActivity, which hands the answer on and closes, and [screen]
     * comes back to the front.
     */
    fun wechatAnswers(screen: Activity) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { app.peekNextStartedActivity()?.component?.className == WXPayEntryActivity::class.java.name }
        val behind = controllers[screen]!!.pause().stop()
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, app.nextStartedActivity).setup()
        check(entry.get().isFinishing)
        entry.pause().stop().destroy()
        behind.restart().start().resume()
        idle()
    }

    /**
     * The user pays in WeChat and WeChat Pay tells the server ([PayHandlers.providerPaid]); or,
     * with [serverTold] false, WeChat reports success though the money never reached the server.
     */
    fun wechatUserPays(serverTold: Boolean = true) {
        WXAPIFactory.wechatUser = java.util.function.ToIntFunction { req ->
            if (serverTold) pay.providerPaid(pay.orderOfPrepayId(req.prepayId))
            BaseResp.ErrCode.ERR_OK
        }
    }

    /** The user pays in Alipay, which tells the server and answers "9000". */
    fun alipayUserPays() {
        PayTask.alipayUser = java.util.function.Function { orderInfo ->
            val fields = orderInfo.split("&").associate { it.substringBefore("=") to Uri.decode(it.substringAfter("=").replace("+", " ")) }
            val outTradeNo = JsonParser.parseString(fields["biz_content"]).asJsonObject["out_trade_no"].asString
            pay.providerPaid(outTradeNo)
            mapOf("resultStatus" to "9000", "result" to "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"$outTradeNo\"}}", "memo" to "")
        }
    }

    private val wechatCancels = WXAPIFactory.wechatUser
    private val alipayCancels = PayTask.alipayUser

    /** Both stand-ins back to their own answer: the user cancels. */
    fun usersCancel() {
        WXAPIFactory.wechatUser = wechatCancels
        PayTask.alipayUser = alipayCancels
    }

    /** After a test: the users cancel again, no screen is kept. */
    fun reset() {
        usersCancel()
        controllers.values.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        controllers.clear()
    }
}
