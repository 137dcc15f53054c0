/*
 * Checks the exam guide: a menu from the server in which only one group is open at a time, and
 * whose children open a web page with HTML content. The test reaches the guide from the home tab
 * and waits until the adapter has groups. It expands one group after another through
 * HomeTesting.tapRow. Then it opens a child and launches the started web page to read the HTML
 * that the page loaded.
 */
package com.fenvatec.biz_home.home

import android.widget.ExpandableListView
import com.fenvatec.AppTesting
import com.fenvatec.AppTesting.texts
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.web.WebViewActivity
import com.fenvatec.biz_home.HomeTesting.homeTab
import com.fenvatec.biz_home.HomeTesting.startHome
import com.fenvatec.biz_home.HomeTesting.started
import com.fenvatec.biz_home.HomeTesting.tapRow
import com.fenvatec.biz_home.HomeTesting.webView
import com.fenvatec.biz_home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExamGuideActivityTest {

    @Test
    fun menuFromTheServerOneGroupOpenAtATimeAndAChildOpensItsPage() {
        val home = startHome("13800000041")
        homeTab(home).binding.llExamGuide.performClick()
        val guide = AppTesting.follow<ExamGuideActivity>()
        val list = guide.findViewById<ExpandableListView>(R.id.exam_guide_list)
        // The menu arrives asynchronously; a non-zero group count means the adapter has it.
        AppTesting.waitFor { list.expandableListAdapter.groupCount > 0 }
        assertEquals(listOf("报考指南", "考试大纲", "备考经验"), texts(list))

        // Opening the first group shows its children among the list's texts.
        tapRow(list, "报考指南")
        assertTrue(texts(list).contains("报名时间"))
        tapRow(list, "考试大纲")
        // Opening the second group collapses the first one, so the flat list shows only the second
        // group's two children.
        assertFalse(list.isGroupExpanded(0))
        assertEquals(listOf("报考指南", "考试大纲", "考试科目", "合格标准", "备考经验"), texts(list))

        tapRow(list, "合格标准")
        val intent = started()
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // The guide page opens in the default web mode with the child's title.
        assertEquals(WebType.DEFAULT, AppConfig.webType)
        assertEquals("合格标准", intent.getStringExtra("title"))
        val page = AppTesting.launch<WebViewActivity>(intent)
        // The page shows the child's HTML through loadDataWithBaseURL, so the shadow's last loaded
        // data is compared with it.
        assertEquals("<h3>合格标准</h3><p>护士执业资格：两个科目一次性通过。</p>",
            shadowOf(webView(page)).lastLoadDataWithBaseURL.data)
    }
}
