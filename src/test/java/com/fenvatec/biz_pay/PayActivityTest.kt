package com.fenvatec.biz_pay

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.AppTesting
import com.fenvatec.AppTesting.click
import com.fenvatec.AppTesting.texts
import com.fenvatec.AppTesting.waitFor
import com.fenvatec.biz_pay.PayTesting.pay
import com.fenvatec.biz_pay.PayTesting.row
import com.fenvatec.biz_pay.PayTesting.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The class list (/pay/pay): owned classes, buying one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class PayActivityTest {

    @Before
    fun fresh() = AppTesting.logOff()

    @After
    fun cancelAgain() = PayTesting.reset()

    private fun openClassList(userID: Int): PayActivity {
        PayTesting.signIn(userID)
        val screen = PayTesting.route<PayActivity>("/pay/pay")
        val list = screen.findViewById<RecyclerView>(R.id.vn_class_list)
        // Rows appear only after the class list reply arrives.
        waitFor { list.childCount > 0 }
        return screen
    }

    private fun buyButton(screen: PayActivity, vnName: String): Button =
        row(screen.findViewById(R.id.vn_class_list), vnName).findViewById(R.id.btn_buy)

    @Test
    fun ownedClassesAreMarkedAndCannotBeBought() {
        val screen = openClassList(19101)
        assertTrue(texts(screen).containsAll(listOf("购课学员01", "护士执业资格（全科）", "3000")))
        // Account 19101 holds a live licence for 考点精讲, so its button is disabled and titled 已开通.
        val owned = buyButton(screen, "考点精讲")
        assertEquals("已开通", owned.text)
        assertFalse(owned.isEnabled)
        // an expired licence does not count
        assertEquals("购买", buyButton(screen, "历年真题").text)
        assertTrue(buyButton(screen, "历年真题").isEnabled)
    }

    @Test
    fun aLiveAllClassesLicenceOpensEveryRow() {
        // Account 19108's all-classes licence marks every listed row as opened, and no row offers
        // the cart.
        val screen = openClassList(19108)
        val list = screen.findViewById<RecyclerView>(R.id.vn_class_list)
        for (name in listOf("精选题库", "考点精讲", "冲刺密卷", "全程协议班")) assertEquals("已开通", buyButton(screen, name).text)
        assertFalse(texts(list).contains("加入购物车"))
    }

    @Test
    fun buyWithTheBalanceWithAndWithoutCoins() {
        val screen = openClassList(19102)
        tap(buyButton(screen, "精选题库"))
        // Using the 5000 coins takes 5 yuan off: the class costs 98, so 93.0 is due and the
        // balance still reads 500.0.
        press(screen, "可用5000考试币抵用5元")
        assertTrue(texts(screen).containsAll(listOf("剩余金额500.0元", "￥93.0")))
        press(screen, "余额支付")
        press(screen, "立即支付")
        assertTrue(texts(screen).contains("是否使用余额支付共￥93.0元？"))
        press(screen, "确认支付")
        PayTesting.waitForText(screen, "购买成功，开始学习吧")
        press(screen, "确定")
        waitFor { buyButton(screen, "精选题库").text == "已开通" }
        // 5000 coins paid 5 yuan, and 5% of the 93 paid came back
        assertEquals(407.0, pay.money(19102), 0.001)
        assertEquals(4650, pay.coins(19102))

        tap(buyButton(screen, "历年真题"))
        press(screen, "余额支付")
        press(screen, "立即支付")
        press(screen, "确认支付")
        PayTesting.waitForText(screen, "购买成功，开始学习吧")
        press(screen, "确定")
        waitFor { buyButton(screen, "历年真题").text == "已开通" }
        // Without coins, 407 − 339 means 历年真题 costs 68.
        assertEquals(339.0, pay.money(19102), 0.001)
        // vn 1 is 精选题库 and vn 3 is 历年真题.
        assertEquals(listOf(1, 3), PayTesting.owned(19102))

        // a balance too small for the class offers the recharge screen
        tap(buyButton(screen, "全程协议班"))
        press(screen, "余额支付")
        press(screen, "立即支付")
        assertTrue(texts(screen).contains("您当前余额不足，请充值或使用其他购买方式"))
        press(screen, "充值")
        val recharge = PayTesting.follow<com.fenvatec.biz_pay.over.OverSystemActivity>()
        // The recharge screen opens showing the current balance, 339.0.
        assertTrue(texts(recharge).contains("339.0"))
        // Nothing was bought after the shortfall.
        assertEquals(listOf(1, 3), PayTesting.owned(19102))
    }

    @Test
    fun buyWithWechatOrAlipay() {
        val screen = openClassList(19103)
        // WeChat (the dialog's first choice): the user cancels in WeChat, the order stays unpaid
        tap(buyButton(screen, "模拟考场"))
        press(screen, "立即支付")
        // Plays out WeChat's return: the entry activity hands on the answer and closes, and the
        // list comes back to the front.
        PayTesting.wechatAnswers(screen)
        AppTesting.idle(500)
        assertFalse(texts(screen).any { it.startsWith("支付") })
        // One order was created and the server still marks it unpaid.
        assertEquals(listOf(false), pay.orders(19103).values.toList())

        PayTesting.wechatUserPays()
        tap(buyButton(screen, "模拟考场"))
        press(screen, "立即支付")
        PayTesting.wechatAnswers(screen)
        PayTesting.waitForText(screen, "支付成功，开始学习吧")
        press(screen, "确定")
        waitFor { buyButton(screen, "模拟考场").text == "已开通" }

        // Alipay: cancelled, then paid
        tap(buyButton(screen, "冲刺密卷"))
        press(screen, "支付宝支付")
        press(screen, "立即支付")
        PayTesting.waitForToast("您已取消支付")
        PayTesting.alipayUserPays()
        tap(buyButton(screen, "冲刺密卷"))
        press(screen, "支付宝支付")
        press(screen, "立即支付")
        PayTesting.waitForText(screen, "支付成功，开始学习吧")
        press(screen, "确定")
        waitFor { buyButton(screen, "冲刺密卷").text == "已开通" }
        // Four orders in the order they were made: WeChat cancelled, WeChat paid, Alipay
        // cancelled, Alipay paid.
        assertEquals(listOf(false, true, false, true), pay.orders(19103).values.toList())
        assertEquals(listOf(4, 5), PayTesting.owned(19103))
    }

    @Test
    fun aPaymentCountsOnlyWhenTheServerHasTheMoney() {
        val screen = openClassList(19113)
        // WeChat reports success, but the money never reached the server
        PayTesting.wechatUserPays(serverTold = false)
        tap(buyButton(screen, "精选题库"))
        press(screen, "立即支付")
        PayTesting.wechatAnswers(screen)
        // The app checks the order with the server, finds it unpaid and reports a cancelled
        // payment despite WeChat's success.
        PayTesting.waitForText(screen, "支付取消")
        press(screen, "确定")
        assertEquals("购买", buyButton(screen, "精选题库").text)
        assertTrue(PayTesting.owned(19113).isEmpty())

        // the next payment waits for its own answer, not the last one
        PayTesting.usersCancel()
        tap(buyButton(screen, "精选题库"))
        press(screen, "立即支付")
        PayTesting.wechatAnswers(screen)
        // The cancelled second order answers nothing, so after a second of idling no stale cancel
        // dialog from the first order may appear.
        AppTesting.idle(1000)
        assertFalse(texts(screen).contains("支付取消"))
        assertEquals(listOf(false, false), pay.orders(19113).values.toList())
    }

    @Test
    fun cartAddTierDiscountDeleteAndPayWithTheBalance() {
        val screen = openClassList(19105)
        val list = screen.findViewById<RecyclerView>(R.id.vn_class_list)
        // The toast after each add names the next tier; the hints are in the order the classes are
        // added.
        val hints = listOf("再添加一个班次，满2件打9折~", "再加一件吧\n满3件打8.5折并赠送速记小抄噢~", "再添加一个班次，满4件打8折~", "再添加一个班次，满5件打7.5折~")
        listOf("考点精讲", "历年真题", "模拟考场", "冲刺密卷").forEachIndexed { i, name ->
            tap(row(list, name).findViewById(R.id.add_shopping_cart))
            // Each add calls the server; the wait lets the reply and its toast arrive.
            AppTesting.idle(600)
            PayTesting.waitForToast(hints[i])
        }
        // with three, 速记小抄 joined for free
        waitFor { pay.cart(19105, "HSZG_QK") == listOf(2, 3, 4, 6, 5) }
        // Paid classes sum 128 + 68 + 88 + 158 = 442, and 8折 gives 353.6; the 原价 of 480 also
        // counts 速记小抄's 38, which the total leaves out.
        assertTrue(texts(screen).containsAll(listOf("原价：￥480", "合计￥353.6", "5")))

        tap(screen.findViewById(R.id.shopping_cart))
        val cart = screen.findViewById<RecyclerView>(R.id.cart_list)
        assertTrue(texts(row(cart, "速记小抄")).containsAll(listOf("满赠价0元", "满赠")))
        // 考点精讲 costs 128, and 128 × 0.8 = 102.4.
        assertTrue(texts(row(cart, "考点精讲")).contains("8折价￥102.4"))
        // Deleting 冲刺密卷 (158) leaves three paid classes, dropping the tier to 8.5折.
        tap(row(cart, "冲刺密卷").findViewById(R.id.btn_del))
        PayTesting.waitForToast("哎呀！被嫌弃了呢(╥╯^╰╥)")
        // 480 − 158 = 322 at 原价, and (322 − 38) × 0.85 = 241.4.
        assertTrue(texts(screen).containsAll(listOf("原价：￥322", "合计￥241.4")))
        assertTrue(texts(row(cart, "考点精讲")).contains("8.5折价￥108.8"))
        assertEquals(listOf(2, 3, 4, 6), pay.cart(19105, "HSZG_QK"))

        // From the cart, 立即支付 opens the payment choice, and the second 立即支付 starts the balance
        // payment.
        press(screen, "立即支付")
        press(screen, "余额支付")
        press(screen, "立即支付")
        assertTrue(texts(screen).contains("是否使用余额支付共￥241.4元？"))
        press(screen, "确认支付")
        PayTesting.waitForText(screen, "购买成功，开始学习吧")
        press(screen, "确定")
        waitFor { buyButton(screen, "考点精讲").text == "已开通" }
        // 758.6 + 241.4 means the account started with 1000.
        assertEquals(758.6, pay.money(19105), 0.001)
        assertEquals(listOf(2, 3, 4, 6), PayTesting.owned(19105))
        // A paid cart is emptied on the server.
        waitFor { pay.cart(19105, "HSZG_QK").isEmpty() }
    }

    /** Taps the view showing [text] and lets its dialog open or close. */
    private fun press(screen: PayActivity, text: String) {
        click(screen, text)
        // Dialogs open and close through posted work, so each press is followed by half a second
        // of looper time.
        AppTesting.idle(500)
    }
}
