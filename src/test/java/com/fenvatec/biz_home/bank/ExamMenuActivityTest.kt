/*
 * Checks the two-level past-paper menu of ExamMenuActivity: a list of years, and the papers of the
 * year that was tapped. The screen decides what it shows from AppConfig.webType, so the test sets
 * that value before launching. It then expands a year and checks the paper rows, their scores and
 * locks. It opens a paper and backs out one level at a time, and the second back press finishes
 * the activity.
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
import com.fenvatec.biz_home.bank.BankTesting.started
import com.fenvatec.biz_home.bank.BankTesting.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExamMenuActivityTest {

    @Before
    fun fresh() = BankTesting.fresh()

    @Test
    fun pastPapersShowTheTwoLevelMenuAndAPaperOpensItsPage() {
        AppTesting.signIn("13800006001", "123456")
        // With EXAM_LNZT set, the menu loads past papers and keeps that mode for the pages it
        // opens.
        AppConfig.webType = WebType.EXAM_LNZT // as the bank tab's past-paper entry sets it
        val menu = AppTesting.launch<ExamMenuActivity>(Intent(app, ExamMenuActivity::class.java))
        AppTesting.waitFor { AppTesting.find(menu.window.decorView, "2023年护士执业资格考试真题") != null }
        assertTrue(AppTesting.texts(menu).containsAll(listOf("历年真题", "2022年护士执业资格考试真题")))

        tapRow(menu, "2023年护士执业资格考试真题")
        val texts = AppTesting.texts(menu)
        assertTrue(texts.containsAll(listOf("2023年专业实务", "正确率：75%", "120/120", "2023年实践能力", "正确率：0%", "0/120")))
        // While a year's papers are shown, the year list is hidden; the two levels never show
        // together.
        assertEquals(View.GONE, menu.findViewById<View>(R.id.group_list).visibility)
        assertEquals(View.GONE, rowOf(menu, "2023年专业实务").findViewById<View>(R.id.iv_lock).visibility)

        // A paper row starts the web page with the paper's cptID 2011 and title, and the mode
        // stays unchanged.
        tapRow(menu, "2023年专业实务")
        val page = started(WebViewActivity::class.java)
        assertEquals(2011, page.getIntExtra("cptID", 0))
        assertEquals("2023年专业实务", page.getStringExtra("title"))
        assertEquals(WebType.EXAM_LNZT, AppConfig.webType)

        // The first back press returns from the paper level to the year list instead of leaving.
        menu.onBackPressed()
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.group_list).visibility)
        // At the top level the back press finishes the activity.
        menu.onBackPressed()
        assertTrue(menu.isFinishing)
    }
}
