/*
 * Tests recharging the balance and reading the balance and coin records against the test pay
 * backend. recharge signs in and starts the recharge screen directly, with the user's balance as
 * the float money extra. Records are reached either from that screen's 消费记录 button or by the
 * /pay/record route with isCurrency set. The Alipay answer is a cancel until alipayUserPays, and
 * each attempt leaves an order that pay.orders reports as paid or not.
 */
package com.fenvatec.biz_pay.over

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.fenvatec.AppTesting
import com.fenvatec.AppTesting.click
import com.fenvatec.AppTesting.texts
import com.fenvatec.AppTesting.waitFor
import com.fenvatec.biz_pay.PayTesting
import com.fenvatec.biz_pay.PayTesting.pay
import com.fenvatec.biz_pay.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The balance: recharging it (OverSystemActivity) and its records (ExpensesRecordActivity). */
@RunWith(RobolectricTestRunner::class)
class OverSystemActivityTest {

    @Before
    fun fresh() = AppTesting.logOff()

    @After
    fun done() = PayTesting.reset()

    /** The recharge screen as a buy dialog opens it when the balance is too small. */
    private fun recharge(userID: Int): OverSystemActivity {
        PayTesting.signIn(userID)
        val intent = Intent(RuntimeEnvironment.getApplication(), OverSystemActivity::class.java)
            .putExtra("money", pay.money(userID).toFloat())
        return PayTesting.show(intent)
    }

    @Test
    fun rechargeChoosesTheAmountAndPaysTheOrder() {
        val screen = recharge(19106)
        // User 19106 starts with 20.0 and the 50-yuan amount preselected.
        assertTrue(texts(screen).containsAll(listOf("20.0", "确认充值50元")))
        click(screen, "100元")
        assertTrue(texts(screen).contains("确认充值100元"))
        click(screen, "其他金额")
        screen.findViewById<EditText>(R.id.input_recharge_num).setText("66")
        // WeChat: the user cancels, the order stays unpaid
        click(screen, "确认充值66元")
        PayTesting.wechatAnswers(screen)
        // Alipay: cancelled shows as such
        click(screen, "支付宝支付")
        click(screen, "确认充值66元")
        PayTesting.waitForToast("您已取消支付")
        // Both cancelled attempts made an order, each unpaid, listed in the order placed, and the
        // balance stays at 20.0.
        assertEquals(listOf(false, false), pay.orders(19106).values.toList())
        assertEquals(20.0, pay.money(19106), 0.001)

        PayTesting.alipayUserPays()
        click(screen, "确认充值66元")
        PayTesting.waitForText(screen, "支付成功,去购买课程吧")
        click(screen, "确定")
        assertTrue(screen.isFinishing)
        // Only the paid 66 counts: 20.0 + 66 = 86.0, and the screen finishes on 确定.
        assertEquals(86.0, pay.money(19106), 0.001)
        assertEquals(listOf(false, false, true), pay.orders(19106).values.toList())
    }

    @Test
    fun cancelledAlipayPaymentsDoNotStopLaterOnes() {
        val screen = recharge(19114)
        click(screen, "支付宝支付")
        // more cancels than the app's background pool has threads
        repeat(Runtime.getRuntime().availableProcessors() + 2) {
            // Counting toasts before each click makes every round wait for its own cancel toast.
            // E.g. with 8 processors that is 10 cancels before the paying attempt, which must
            // still succeed.
            val shown = ShadowToast.shownToastCount()
            click(screen, "确认充值50元")
            waitFor { ShadowToast.shownToastCount() > shown }
            assertEquals("您已取消支付", ShadowToast.getTextOfLatestToast())
        }
        PayTesting.alipayUserPays()
        click(screen, "确认充值50元")
        PayTesting.waitForText(screen, "支付成功,去购买课程吧")
        assertEquals(50.0, pay.money(19114), 0.001)
    }

    @Test
    fun recordsListTheBalanceAndTheCoins() {
        val screen = recharge(19111)
        click(screen, "消费记录")
        val balance = PayTesting.follow<ExpensesRecordActivity>()
        // Balance records come newest first: the 98.0 spend on 05-02 sits above the 100.0 recharge
        // on 05-01.
        waitFor { texts(balance).contains("消费成功") }
        assertEquals(
            listOf("<", "充值/消费记录", "消费成功", "2024-05-02 12:00:00", "-98.0", "充值成功", "2024-05-01 10:00:00", "+100.0"),
            texts(balance)
        )

        // as the Me tab opens it
        val coins = PayTesting.route<ExpensesRecordActivity>("/pay/record", Bundle().apply { putBoolean("isCurrency", true) })
        waitFor { texts(coins).contains("购买班次返还5%") }
        assertEquals(listOf("<", "考试币获得/消费记录", "购买班次返还5%", "2024-05-02 12:00:00", "+4900", "购买班次抵扣", "2024-05-02 12:00:00", "-3700"), texts(coins))

        // Switching the signed-in user to 19108, who has no coin records, must show 暂无数据.
        AppTesting.logOff()
        PayTesting.signIn(19108)
        val none = PayTesting.route<ExpensesRecordActivity>("/pay/record", Bundle().apply { putBoolean("isCurrency", true) })
        waitFor { texts(none).contains("暂无数据") }
    }
}
