/*
 * Drives the home screen's question-bank tab against seeded accounts and checks both what it shows
 * and where its entries lead. Each test signs in through BankTesting.bankTab or reopens home, then
 * reads the tab's text views and progress bars once the statistics have arrived. Taps go through
 * the local tap helper, so every click is followed by an idle main looper. BankTesting.started
 * then takes the next started intent and checks its class. Since started consumes started intents
 * one by one in order, each tap must be matched by exactly one started call before the next tap,
 * or later checks read the wrong intent.
 */
package com.fenvatec.biz_home.bank

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import com.fenvatec.AppTesting
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.web.WebViewActivity
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.ExamEnum
import com.fenvatec.biz_home.bank.BankTesting.bankTab
import com.fenvatec.biz_home.bank.BankTesting.started
import com.fenvatec.biz_home.bank.BankTesting.tapRow
import com.fenvatec.biz_home.bank.BankTesting.text
import com.fenvatec.biz_home.home.ExamGuideActivity
import com.fenvatec.biz_home.mock.MockActivity
import com.fenvatec.biz_login.SubjectActivity
import com.fenvatec.lib_common.view.CircleProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BankFragmentTest {

    @Before
    fun fresh() = BankTesting.fresh()

    /**
     * Clicks the view with [id] inside the tab and lets the main looper run, so the click's
     * handlers and any activity start have happened before the caller inspects the result.
     */
    private fun tap(bank: View, id: Int) {
        bank.findViewById<View>(id).performClick()
        AppTesting.idle()
    }

    @Test
    fun showsTheServersStatisticsAndEachEntryOpensItsScreen() {
        // bankTab waits until the total-question field is non-empty, so every assertion below sees
        // the server's numbers rather than the layout's defaults.
        val bank = bankTab("13800006001")
        // 7 chapters with 205 questions; 60 done in 3 chapters, 46 right; 1 of 4 past papers done
        assertEquals("205", text(bank, R.id.exam_total))
        assertEquals("60", text(bank, R.id.tv_progress))
        // The right rate is right over done: 46 / 60 = 0.7667, shown with one decimal as 76.7%.
        assertEquals("76.7%", text(bank, R.id.right_rate))
        // The finish rate counts chapters, not questions: 3 of 7 chapters gives 0.4286, shown as
        // 42.9%, while 60 of 205 questions would have given 29.3%.
        assertEquals("42.9%", text(bank, R.id.finish_rate))
        // The ring's maximum is the question total, so the 60 done questions fill 60/205 of it.
        assertEquals(205f, bank.findViewById<CircleProgress>(R.id.progress).maxProgress)
        // The chapter bar compares total chapters (max) with chapters that have answers
        // (progress), which matches the 3-of-7 finish rate.
        bank.findViewById<ProgressBar>(R.id.chapter_progress).let { assertEquals(7 to 3, it.max to it.progress) }
        bank.findViewById<ProgressBar>(R.id.lnzt_progress).let { assertEquals(4 to 1, it.max to it.progress) }
        assertEquals("有效期至2099-12-31", text(bank, R.id.tv_mock_time))
        assertTrue(AppConfig.isBankVip)
        assertEquals(View.VISIBLE, bank.findViewById<View>(R.id.tv_chapter_open_stauts).visibility)

        // Each tap is followed by exactly one started(...) so the started-intent queue stays
        // aligned with the taps.
        tap(bank, R.id.cl_chapter); started(ChapterActivity::class.java)
        // The free-test entry opens the web page and sets the shared AppConfig.webType, which is
        // how that page learns what kind of exam to load.
        tap(bank, R.id.cl_free_test); started(WebViewActivity::class.java)
        assertEquals(WebType.EXAM_FREE, AppConfig.webType)
        tap(bank, R.id.cl_lnzt); started(ExamMenuActivity::class.java)
        assertEquals(WebType.EXAM_LNZT, AppConfig.webType)
        // With the bank class held (isBankVip above), the mock entry passes isVip=true to the mock
        // screen.
        tap(bank, R.id.cl_mock)
        assertTrue(started(MockActivity::class.java).getBooleanExtra("isVip", false))
        tap(bank, R.id.cl_exam_guide); started(ExamGuideActivity::class.java)
        // Each personal book opens the same BankPointActivity and differs only by the ExamEnum
        // stored as "pointType" in the "bundle" extra.
        for ((id, type) in listOf(R.id.ll_notes to ExamEnum.NOTES, R.id.ll_error to ExamEnum.ERROR, R.id.ll_collect to ExamEnum.COLLECT)) {
            tap(bank, id)
            assertEquals(type, started(BankPointActivity::class.java).getBundleExtra("bundle")!!.getSerializable("pointType"))
        }
    }

    @Test
    fun switchingTheSubjectShowsTheOtherSubjectsStatistics() {
        val bank = bankTab("13800006005")
        // The switch opens SubjectActivity; it is launched by hand from the captured intent
        // because Robolectric records the start but does not create the activity.
        tap(bank, R.id.tv_switch_subject)
        val subjects = AppTesting.launch<SubjectActivity>(started(SubjectActivity::class.java))
        // callback must be true, so picking a subject sends the user back to home instead of
        // continuing a sign-up flow.
        assertTrue(subjects.callback)
        AppTesting.waitFor { AppTesting.find(subjects.window.decorView, "护士执业资格（实践能力）") != null }
        tapRow(subjects, "护士执业资格（实践能力）")
        var home: Intent? = null
        // Choosing a subject starts home again; the loop polls until that intent appears, because
        // the choice is saved to the server before the start happens.
        AppTesting.waitFor { home = AppTesting.nextStarted(); home != null }

        // the new subject: 2 chapters of 50, 20 done (10 right) in one; no bank class for it
        val again = BankTesting.bankOf(AppTesting.launch(home!!))
        assertEquals("100", text(again, R.id.exam_total))
        assertEquals("20", text(again, R.id.tv_progress))
        assertEquals("50%", text(again, R.id.right_rate))
        // Right rate 10/20 and finish rate 1 of 2 chapters both come to 0.5, shown as 50% with no
        // decimal places.
        assertEquals("50%", text(again, R.id.finish_rate))
        // Without the bank class the validity line stays empty, the flag is cleared and the
        // chapter-open badge is hidden.
        assertEquals("", text(again, R.id.tv_chapter_time))
        assertFalse(AppConfig.isBankVip)
        assertEquals(View.GONE, again.findViewById<View>(R.id.tv_chapter_open_stauts).visibility)
    }

    @Test
    fun aSubjectWithoutQuestionBankShowsZerosAndItsListsClose() {
        val bank = bankTab("13800006006")
        // With no questions the total is 0, and both rates show 0% instead of dividing by zero.
        assertEquals("0", text(bank, R.id.exam_total))
        assertEquals("0%", text(bank, R.id.finish_rate))
        assertEquals("0%", text(bank, R.id.right_rate))

        tap(bank, R.id.cl_chapter)
        // The chapter list loads, finds no chapters and finishes itself with a toast, so the test
        // waits on isFinishing before it reads the latest toast.
        val chapters = AppTesting.launch<ChapterActivity>(started(ChapterActivity::class.java))
        AppTesting.waitFor { chapters.isFinishing }
        assertEquals("此科目下没有章节练习内容", ShadowToast.getTextOfLatestToast())

        // The past-paper list behaves the same way, with its own toast text.
        tap(bank, R.id.cl_lnzt)
        val papers = AppTesting.launch<ExamMenuActivity>(started(ExamMenuActivity::class.java))
        AppTesting.waitFor { papers.isFinishing }
        assertEquals("此科目下没有历年真题", ShadowToast.getTextOfLatestToast())
    }
}
