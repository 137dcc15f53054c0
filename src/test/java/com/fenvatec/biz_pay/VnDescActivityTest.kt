/*
 * Covers the class details screen opened from a row's introduce button: adding to the cart, buying
 * with the balance, and the dialogs a visitor gets instead. The signed-in test routes to the class
 * list, opens the details through the row and checks the server's cart, balance and owned classes,
 * then finishes the details and brings the list back to see the row reload as owned. The visitor
 * test signs in through LoginModel's visitor login under its own device uuid and expects
 * LoginActivity to start from the purchase dialog.
 */
package com.fenvatec.biz_pay

import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.AppTesting
import com.fenvatec.AppTesting.click
import com.fenvatec.AppTesting.texts
import com.fenvatec.AppTesting.waitFor
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_login.LoginActivity
import com.fenvatec.biz_login.api.LoginModel
import com.fenvatec.biz_pay.PayTesting.pay
import com.fenvatec.biz_pay.PayTesting.row
import com.fenvatec.biz_pay.PayTesting.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A class's details (VnDescActivity), opened from the class list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class VnDescActivityTest {

    @Before
    fun fresh() = AppTesting.logOff()

    @After
    fun done() = PayTesting.reset()

    /**
     * Waits for the list's rows, taps the chosen class's introduce view and shows the details
     * activity it starts.
     */
    private fun details(list: PayActivity, vnName: String): VnDescActivity {
        val classes = list.findViewById<RecyclerView>(R.id.vn_class_list)
        waitFor { classes.childCount > 0 }
        tap(row(classes, vnName).findViewById(R.id.vn_introduce))
        return PayTesting.follow()
    }

    @Test
    fun buyAndAddToCartFromTheDetails() {
        PayTesting.signIn(19104)
        val list = PayTesting.route<PayActivity>("/pay/pay")
        val screen = details(list, "冲刺密卷")
        // The details screen shows the class name, the expiry date and the lowest price, 158.
        assertTrue(texts(screen).containsAll(listOf("护士执业资格（全科）冲刺密卷", "到期时间：2099-12-31", "￥158起")))

        click(screen, "加入购物车")
        PayTesting.waitForToast("我在购物车等你奥^_^")
        // vn 5 is 冲刺密卷.
        assertEquals(listOf(5), pay.cart(19104, "HSZG_QK"))

        click(screen, "购买")
        AppTesting.idle(500)
        click(screen, "余额支付")
        click(screen, "立即支付")
        PayTesting.waitForText(screen, "购买成功，开始学习吧")
        click(screen, "确定")
        // After paying 158 with the balance, 142 is left, so account 19104 started with 300.
        assertEquals(142.0, pay.money(19104), 0.001)
        assertEquals(listOf(5), PayTesting.owned(19104))
        // back on the class list, which reloads
        screen.finish()
        // The list was only paused behind the details; resuming it lets it fetch the classes
        // again.
        PayTesting.back(list)
        waitFor { row(list.findViewById(R.id.vn_class_list), "冲刺密卷").findViewById<android.widget.Button>(R.id.btn_buy).text == "已开通" }
    }

    @Test
    fun aVisitorIsSentToLogin() {
        AppTesting.server
        // The visitor account the server gives depends on the device uuid; the cart check below
        // reads account 19109.
        AppConfig.uuid = "pay-visitor-19109"
        var user: UserLoginMo? = null
        LoginModel().visitorLogin().observeForever { user = it }
        waitFor { user != null }
        // The visitor is stored as the current user before any screen is opened.
        UserManager.getInstance().updateUserInfo(user)

        val screen = details(PayTesting.route("/pay/pay"), "考点精讲")
        click(screen, "加入购物车")
        AppTesting.idle(500)
        assertTrue(texts(screen).contains("您当前为游客，暂不支持购物车功能哦，请登录后购买^_^"))
        click(screen, "取消")
        AppTesting.idle(500)
        click(screen, "购买")
        AppTesting.idle(500)
        assertTrue(texts(screen).contains("您当前为游客，暂不支持购买哦，请登录后购买^_^"))
        click(screen, "确定")
        // Confirming the visitor dialog starts LoginActivity and finishes the details screen.
        assertEquals(LoginActivity::class.java.name, AppTesting.nextStarted()!!.component!!.className)
        assertTrue(screen.isFinishing)
        // The visitor's attempt left nothing in the cart on the server.
        assertTrue(pay.cart(19109, "HSZG_QK").isEmpty())
    }
}
