/*
 * Tests the mock exam hub in two ways. One test opens the hub for a VIP and walks each entry to
 * the screen it starts. The other reaches the hub from the bank tab for an account without the
 * bank class and checks that every entry asks to buy first. BankTesting.fresh resets state before
 * each test. BankTesting.started(cls) gives the next started intent for the expected class, which
 * the test launches itself to continue.
 */
package com.fenvatec.biz_home.mock

import android.content.Intent
import android.view.View
import com.fenvatec.AppTesting
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.web.WebViewActivity
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.bank.BankTesting
import com.fenvatec.biz_home.bank.BankTesting.app
import com.fenvatec.biz_home.bank.BankTesting.started
import com.fenvatec.biz_home.bank.ExamMenuActivity
import com.fenvatec.biz_pay.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MockActivityTest {

    @Before
    fun fresh() = BankTesting.fresh()

    /**
     * Clicks the view by id and idles, so the click's handlers and any activity start finish
     * before the checks.
     */
    private fun tap(activity: android.app.Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        AppTesting.idle()
    }

    @Test
    fun hubOpensSetTestRandomTestAndTheMachineDialogue() {
        AppTesting.signIn("13800006001", "123456")
        // isVip is passed straight in as an extra, so the hub opens unlocked without coming from
        // the bank tab.
        val mock = AppTesting.launch<MockActivity>(Intent(app, MockActivity::class.java).putExtra("isVip", true))

        tap(mock, R.id.cl_set_test)
        val papers = AppTesting.launch<ExamMenuActivity>(started(ExamMenuActivity::class.java))
        AppTesting.waitFor { AppTesting.texts(papers).contains("全真模拟试卷（一）") }
        assertTrue(AppTesting.texts(papers).contains("模拟试题"))

        tap(mock, R.id.cl_random)
        started(WebViewActivity::class.java)
        assertEquals(WebType.EXAM_RANDOM, AppConfig.webType)

        tap(mock, R.id.cl_machine_dialogue)
        val select = AppTesting.launch<MachineDialogueSelectActivity>(started(MachineDialogueSelectActivity::class.java))
        AppTesting.waitFor { AppTesting.texts(select).contains("人机对话模拟考试（实践能力）") }
        AppTesting.click(select, "人机对话模拟考试（实践能力）")
        val login = AppTesting.launch<MachineDialogueLoginActivity>(started(MachineDialogueLoginActivity::class.java))
        AppTesting.click(login, "登录")
        val info = AppTesting.launch<MachineDialogueInfoActivity>(started(MachineDialogueInfoActivity::class.java))
        AppTesting.click(info, "开始考试")
        // The machine dialogue path ends in a web page, whose intent must carry cptID 5002 with
        // web type MACHINE_DIALOGUE.
        assertEquals(5002, started(WebViewActivity::class.java).getIntExtra("cptID", 0))
        assertEquals(WebType.MACHINE_DIALOGUE, AppConfig.webType)
    }

    @Test
    fun withoutTheBankClassEveryEntryAsksToBuy() {
        val bank = BankTesting.bankTab("13800006004")
        // Without the class, the bank tab shows no mock time and starts the hub with isVip false.
        // The default true makes a missing extra fail.
        assertEquals("", BankTesting.text(bank, R.id.tv_mock_time))
        bank.findViewById<View>(R.id.cl_mock).performClick()
        val intent = started(MockActivity::class.java)
        assertFalse(intent.getBooleanExtra("isVip", true))
        val mock = AppTesting.launch<MockActivity>(intent)

        // Each entry must show the buy prompt and start nothing. After cancelling, idle(500) lets
        // the dialog go before the next tap.
        for (entry in listOf(R.id.cl_set_test, R.id.cl_random, R.id.cl_machine_dialogue)) {
            tap(mock, entry)
            assertTrue(AppTesting.texts(mock).contains("该功能需要购买后才能使用，请先购买"))
            assertNull(AppTesting.nextStarted())
            AppTesting.click(mock, "取消")
            AppTesting.idle(500)
        }
        // Finally, the prompt's buy button must start PayActivity.
        tap(mock, R.id.cl_set_test)
        AppTesting.click(mock, "购买")
        started(PayActivity::class.java)
    }
}
