/*
 * Drives the campaign screen at /pay/god under Robolectric for users of the test pay backend.
 * campaign signs in, opens the route and waits for the expected row count. Each test then finds a
 * row by its text with row and acts inside it. The summoning flow and the details screen both end
 * by copying a share link, which clipboard reads back. Paying from the balance removes the paid
 * row and shows it on the succeed screen.
 */
package com.fenvatec.biz_pay.god_fortune

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.AppTesting
import com.fenvatec.AppTesting.click
import com.fenvatec.AppTesting.idle
import com.fenvatec.AppTesting.texts
import com.fenvatec.AppTesting.waitFor
import com.fenvatec.biz_pay.PayTesting
import com.fenvatec.biz_pay.PayTesting.pay
import com.fenvatec.biz_pay.PayTesting.row
import com.fenvatec.biz_pay.PayTesting.tap
import com.fenvatec.biz_pay.R
import com.fenvatec.biz_pay.api.GodVnMo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The 财神 campaign (/pay/god): invite new users within 48 hours, then buy at the campaign price. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class TheGodOfFortuneActivityTest {

    @Before
    fun fresh() = AppTesting.logOff()

    @After
    fun done() = PayTesting.reset()

    private fun campaign(userID: Int, rows: Int): TheGodOfFortuneActivity {
        PayTesting.signIn(userID)
        val screen = PayTesting.route<TheGodOfFortuneActivity>("/pay/god")
        // childCount counts only the rows a RecyclerView has laid out, so the tall w400dp-h2400dp
        // screen set on the class is what lets every row appear, e.g. all 4 for user 19107.
        waitFor { list(screen).childCount == rows }
        return screen
    }

    private fun list(screen: TheGodOfFortuneActivity) = screen.findViewById<RecyclerView>(R.id.active_list)

    /**
     * The !! makes a test fail here when nothing was copied.
     */
    private fun clipboard() =
        (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun listStatesAndSummoning() {
        val screen = campaign(19107, 4)
        // done: pay at the campaign price; running: invites missing and the time left; not started
        assertTrue(texts(row(list(screen), "优惠支付64.0元")).contains("召唤完成"))
        assertTrue(texts(row(list(screen), "再邀请2人，立得")).containsAll(listOf("正在召唤中", "21", "59")))
        assertTrue(texts(row(list(screen), "邀3人 立省44.0")).containsAll(listOf("模拟考场", "￥44.0")))

        tap(row(list(screen), "邀3人 立省44.0").findViewById(R.id.tv_call))
        // The progress text is checked after 4 s of idle time, and two 继续召唤 taps then lead to the
        // copied-link notice.
        idle(4000)
        assertTrue(texts(screen).any { it.contains("召唤进度完成97%") })
        click(screen, "继续召唤")
        idle(500)
        assertTrue(texts(screen).any { it.startsWith("再邀3人完成") })
        click(screen, "继续召唤")
        idle(500)
        assertTrue(texts(screen).contains("链接已复制"))
        click(screen, "打开微信")

        // The copied link must carry the id pay.campaignID gives for 19107, and the formerly
        // not-started row now asks for 3 more invites.
        val id = pay.campaignID(19107, "HSZG_QK", 4)
        assertEquals("https://fortune.example/?openId=$id#/activity/fortuneGod", clipboard())
        assertTrue(texts(list(screen)).contains("再邀请3人，立得"))
    }

    @Test
    fun detailsCountDown() {
        val screen = campaign(19112, 3)
        tap(row(list(screen), "再邀请2人，立得").findViewById(R.id.tv_call))
        val details = PayTesting.follow<TheGodOfFortuneDescActivity>()
        // The GodVnMo the details screen was started with supplies the end time and open id
        // checked below.
        val mo = details.intent.getSerializableExtra("godVnMo") as GodVnMo
        assertTrue(texts(details).containsAll(listOf("护士执业资格（全科） 历年真题", "￥34.0", "￥68.0", "再邀请2人，立得")))
        idle(1000)
        // The expected hour field is the time left modulo a day, with the end time parsed in the
        // default time zone. E.g. 26 h left is 93,600,000 ms, and 93,600,000 / 3,600,000 = 26, 26
        // % 24 = 2, shown as 02.
        val left = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mo.endTime).time - System.currentTimeMillis()
        assertEquals("%02d".format(left / 3_600_000 % 24), details.findViewById<TextView>(R.id.tv_time_hour).text)
        val second = details.findViewById<TextView>(R.id.tv_time_second).text.toString()
        // After another second the seconds field must differ, so the countdown has to keep
        // ticking.
        idle(1000)
        assertNotEquals(second, details.findViewById<TextView>(R.id.tv_time_second).text.toString())

        tap(details.findViewById(R.id.tv_call))
        idle(500)
        click(details, "打开微信")
        // This link uses the details' activityOpenID, and copying must leave the details screen
        // open.
        assertEquals("https://app.example/?openId=${mo.activityOpenID}#/activity/fortuneGod", clipboard())
        assertFalse(details.isFinishing)
    }

    @Test
    fun payTheCampaignPriceFromTheBalanceAndSeeItFinished() {
        val screen = campaign(19112, 3)
        tap(row(list(screen), "优惠支付64.0元").findViewById(R.id.tv_call))
        idle(500)
        // User 19112 pays 64.0 from a 200.0 balance.
        assertTrue(texts(screen).containsAll(listOf("剩余金额200.0元", "￥64.0")))
        click(screen, "余额支付")
        click(screen, "立即支付")
        idle(500)
        assertTrue(texts(screen).contains("是否使用余额支付共￥64.0元？"))
        click(screen, "确认支付")
        PayTesting.waitForText(screen, "购买成功，开始学习吧")
        click(screen, "确定")
        // The paid row leaves the list, so 3 rows become 2, and the balance falls 200.0 - 64.0 =
        // 136.0.
        waitFor { list(screen).childCount == 2 }
        assertEquals(136.0, pay.money(19112), 0.001)
        assertEquals(listOf(2), PayTesting.owned(19112))

        click(screen, "召唤成功")
        val finished = PayTesting.follow<TheGodOfFortuneCallSucceedActivity>()
        val rows = finished.findViewById<RecyclerView>(R.id.active_list)
        waitFor { rows.childCount == 2 }
        assertEquals(2, texts(rows).count { it == "已支付" })
    }
}
