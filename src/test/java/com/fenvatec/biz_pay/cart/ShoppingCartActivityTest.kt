/*
 * Drives ShoppingCartActivity directly with its balance and test-time extras, for accounts whose
 * carts the server has seeded. One test selects rows, checks the tier totals, deletes in edit mode
 * and sees the list and the button reset; the other pays for a selection with the balance. Totals
 * check against class prices seen elsewhere in these tests: 128 for 考点精讲, 68 for 历年真题, 88 for
 * 模拟考场.
 */
package com.fenvatec.biz_pay.cart

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.AppTesting
import com.fenvatec.AppTesting.click
import com.fenvatec.AppTesting.texts
import com.fenvatec.AppTesting.waitFor
import com.fenvatec.biz_pay.PayTesting
import com.fenvatec.biz_pay.PayTesting.pay
import com.fenvatec.biz_pay.PayTesting.row
import com.fenvatec.biz_pay.PayTesting.tap
import com.fenvatec.biz_pay.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The cart screen: select, edit, delete. Nothing in the app starts it; it is opened with the extras it reads. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class ShoppingCartActivityTest {

    @Before
    fun fresh() = AppTesting.logOff()

    @After
    fun done() = PayTesting.reset()

    @Test
    fun selectEditAndDelete() {
        PayTesting.signIn(19110)
        // The screen reads the balance and the test date from its extras; this test only selects
        // and deletes, so the balance is 0.
        val screen = PayTesting.show<ShoppingCartActivity>(
            Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity::class.java)
                .putExtra("money", 0f).putExtra("testTime", "2099-12-31")
        )
        val list = screen.findViewById<RecyclerView>(R.id.shopping_cart_list)
        // Account 19110's cart holds three classes.
        waitFor { list.childCount == 3 }
        assertTrue(texts(screen).containsAll(listOf("编辑", "考点精讲", "￥128", "历年真题", "模拟考场")))

        tap(row(list, "考点精讲"))
        tap(row(list, "历年真题"))
        // Two selected: 128 + 68 = 196 at 原价, and 9折 gives 176.4.
        assertTrue(texts(screen).containsAll(listOf("原价：￥196", "￥176.4")))

        click(screen, "编辑")
        // Edit mode swaps 去结算 for 删除.
        assertFalse(texts(screen).contains("去结算"))
        click(screen, "删除")
        // The toast text here starts with a space.
        PayTesting.waitForToast(" 哎呀！被嫌弃了呢(╥╯^╰╥)")
        waitFor { list.childCount == 1 }
        // Only vn 4, 模拟考场, is left in the cart on the server.
        assertEquals(listOf(4), pay.cart(19110, "HSZG_QK"))

        // the reload titles the button 编辑 again; it ends the editing
        click(screen, "编辑")
        // Nothing is selected after the reload, so the total reads ￥0.
        assertTrue(texts(screen).containsAll(listOf("去结算", "￥0")))
        tap(row(list, "模拟考场"))
        // One selected class, 模拟考场, is charged at its full 88.
        assertTrue(texts(screen).contains("￥88"))
    }

    @Test
    fun payForTheSelectionWithTheBalance() {
        PayTesting.signIn(19115)
        val screen = PayTesting.show<ShoppingCartActivity>(
            Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity::class.java)
                .putExtra("money", pay.money(19115).toFloat()).putExtra("testTime", "2099-12-31")
        )
        val list = screen.findViewById<RecyclerView>(R.id.shopping_cart_list)
        waitFor { list.childCount == 2 }
        // nothing selected: nothing to pay for
        click(screen, "去结算")
        // With nothing selected, 去结算 opens no payment dialog.
        assertFalse(texts(screen).contains("立即支付"))

        tap(row(list, "精选题库"))
        click(screen, "去结算")
        click(screen, "余额支付")
        click(screen, "立即支付")
        PayTesting.waitForToast("购买成功")
        // The paid class leaves the cart, and one row remains.
        waitFor { list.childCount == 1 }
        // the next payment sees the balance that is left
        tap(row(list, "模拟考场"))
        click(screen, "去结算")
        // The pay dialog shows 102.0 left, the same balance the server now holds, rather than the
        // starting amount passed in the extras.
        assertTrue(texts(screen).contains("剩余金额102.0元"))
        assertEquals(102.0, pay.money(19115), 0.001)
    }
}
