/*
 * Tests the chapter-practice tree and the locks shared with the past-paper menu. The chapters
 * helper signs in, opens ChapterActivity, waits for the first chapter and expands it with tapRow.
 * Rows are read through BankTesting.rowOf, which finds only views that are currently laid out. The
 * tall screen in @Config exists so that every section of the expanded first chapter is laid out
 * and can be found. The assertions compare the count strings and the visibility of the location
 * and lock icons, and check the intents that taps start and the server's mistake and favourite
 * lists after a redo.
 */
package com.fenvatec.biz_home.bank

import android.content.Intent
import android.view.View
import com.fenvatec.AppTesting
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.web.WebViewActivity
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.bank.BankTesting.app
import com.fenvatec.biz_home.bank.BankTesting.rowOf
import com.fenvatec.biz_home.bank.BankTesting.server
import com.fenvatec.biz_home.bank.BankTesting.started
import com.fenvatec.biz_home.bank.BankTesting.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// tall enough to show the whole first chapter
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ChapterActivityTest {

    /**
     * Clears the user, bank flag, web type and queued intents, so nothing from an earlier test
     * affects this one.
     */
    @Before
    fun fresh() = BankTesting.fresh()

    /** Signs in and opens chapter practice with its first chapter unfolded. */
    private fun chapters(phone: String): ChapterActivity {
        // Every seeded account used here has the password 123456.
        AppTesting.signIn(phone, "123456")
        val chapters = AppTesting.launch<ChapterActivity>(Intent(app, ChapterActivity::class.java))
        AppTesting.waitFor { AppTesting.find(chapters.window.decorView, "第一章 基础护理知识和技能") != null }
        // The first chapter starts folded; tapping its row expands it so that its sections become
        // rows.
        tapRow(chapters, "第一章 基础护理知识和技能")
        return chapters
    }

    /**
     * Only VISIBLE counts, so both GONE and INVISIBLE read as hidden.
     */
    private fun visible(row: View, id: Int) = row.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun showsTheChapterTreeWithCountsAndAChapterOpensItsPractice() {
        val chapters = chapters("13800006001")
        val texts = AppTesting.texts(chapters)
        // chapter one: 40 done, 31 right, 75 questions; chapter two: 20 done, 15 right
        assertTrue(texts.toString(), texts.containsAll(listOf("31/40/75(正确/已做/总数)", "正确率：77.5%", "15/20/75(正确/已做/总数)")))
        // The section counts add up to the chapter: 24+7 right and 30+10 done give chapter one's
        // 31/40, and 31/40 = 77.5%.
        assertTrue(texts.toString(), texts.containsAll(listOf("24/30/30(正确/已做/总数)", "7/10/25(正确/已做/总数)", "0/0/20(正确/已做/总数)")))
        // the last chapter studied is marked; nothing is locked with the bank class
        assertTrue(visible(rowOf(chapters, "第二节 医院和住院环境"), R.id.iv_location))
        // Only the most recently studied section shows the location marker.
        assertFalse(visible(rowOf(chapters, "第一节 护理程序"), R.id.iv_location))
        // This account holds the bank class, so the section has no lock.
        assertFalse(visible(rowOf(chapters, "第一节 护理程序"), R.id.iv_lock))

        // Tapping a section starts chapter practice with that section's cptID and title, and the
        // mode goes into AppConfig.webType.
        tapRow(chapters, "第一节 护理程序")
        val page = started(WebViewActivity::class.java)
        assertEquals(WebType.EXAM_CHAPTER, AppConfig.webType)
        assertEquals(1011, page.getIntExtra("cptID", 0))
        assertEquals("第一节 护理程序", page.getStringExtra("title"))

        // The evaluation button inside the row opens the same section's page in evaluation mode
        // instead of practice mode.
        rowOf(chapters, "第一节 护理程序").findViewById<View>(R.id.btn_view_evaluation).performClick()
        assertEquals(1011, started(WebViewActivity::class.java).getIntExtra("cptID", 0))
        assertEquals(WebType.EXAM_EVALUATION, AppConfig.webType)
    }

    @Test
    fun redoClearsTheChapterAndItsMistakesOnTheServer() {
        val chapters = chapters("13800006002")
        // Redo is a per-row button; it asks for confirmation before anything is sent.
        rowOf(chapters, "第一节 护理程序").findViewById<View>(R.id.btn_redo_chapter).performClick()
        AppTesting.idle()
        AppTesting.click(chapters, "确定")
        // Waiting for the section's reset count 0/0/30 means the server call finished and the tree
        // was reloaded.
        AppTesting.waitFor { AppTesting.texts(chapters).contains("0/0/30(正确/已做/总数)") }
        // The chapter total drops by the section's old 24 right and 30 done: 31−24 = 7 and 40−30 =
        // 10, giving 7/10/75.
        assertTrue(AppTesting.texts(chapters).contains("7/10/75(正确/已做/总数)"))

        // the chapter's mistake is gone, its favourite stays
        assertEquals(listOf(1012, 1021), server { errorTestList("HSZG_QK") }.map { it.cptID })
        // Redo removes the section's mistakes but leaves its favourite 1011 in place.
        assertEquals(listOf(1011, 1022), server { testFavList("HSZG_QK") }.map { it.cptID })
    }

    @Test
    fun withoutTheBankClassChaptersAndPapersStayLocked() {
        val chapters = chapters("13800006004")
        // Without the bank class, sections show a lock.
        assertTrue(visible(rowOf(chapters, "第一节 护理程序"), R.id.iv_lock))

        // ExamMenuActivity reads the mode from AppConfig.webType, so it is set here as the bank
        // tab's past-paper entry would set it.
        AppConfig.webType = WebType.EXAM_LNZT
        val papers = AppTesting.launch<ExamMenuActivity>(Intent(app, ExamMenuActivity::class.java))
        AppTesting.waitFor { AppTesting.find(papers.window.decorView, "2023年护士执业资格考试真题") != null }
        // Opening a year shows its papers, which are also locked for this account.
        tapRow(papers, "2023年护士执业资格考试真题")
        assertTrue(visible(rowOf(papers, "2023年专业实务"), R.id.iv_lock))
    }
}
