/*
 * Drives the home tab under Robolectric on a 360×640dp screen. Each test starts the home screen
 * for a seeded phone number through HomeTesting and waits for the server's answers to fill the
 * tab's binding. It then reads the texts, or taps banners, hot rows and buttons and inspects the
 * next intent the app started. Web pages are checked two ways: by the extras and AppConfig.webType
 * set at tap time, and by launching WebViewActivity with that intent and reading the URL its
 * shadow WebView last loaded. The webType checks run right after each tap, so each one depends on
 * that tap having just set it.
 */
package com.fenvatec.biz_home.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.AppTesting
import com.fenvatec.AppTesting.texts
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.http.apifactory.UserApi
import com.fenvatec.biz_base.web.WebViewActivity
import com.fenvatec.biz_home.HomeTesting.homeTab
import com.fenvatec.biz_home.HomeTesting.startHome
import com.fenvatec.biz_home.HomeTesting.started
import com.fenvatec.biz_home.HomeTesting.tapRow
import com.fenvatec.biz_home.HomeTesting.webView
import com.fenvatec.biz_login.SubjectActivity
import com.fenvatec.biz_pay.PayActivity
import com.fenvatec.biz_pay.god_fortune.TheGodOfFortuneActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeFragmentTest {

    /** Taps the banner page of position [real] (the banner loops, so pages are offset by one). */
    private fun tapBanner(banner: Banner<*, *>, real: Int) {
        // The pager position is real + 1, so for real 0 the banner goes to page 1 without
        // animation. The idle lets ViewPager2 lay that page out before its child views are
        // searched.
        banner.setCurrentItem(real + 1, false)
        AppTesting.idle(100)
        // ViewPager2 holds its pages in an inner RecyclerView as its first child, so only pages
        // laid out there can be clicked. first throws NoSuchElementException when no laid-out page
        // maps back to real through getRealPosition.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        (0 until pages.childCount).map { pages.getChildAt(it) }
            .first { banner.adapter.getRealPosition(pages.getChildAdapterPosition(it)) == real }
            .performClick()
    }

    @Test
    fun showsSubjectBannersHotListAndDaysToExam() {
        val home = startHome("13800000041")
        val tab = homeTab(home)
        // The tab's data arrives asynchronously, so the test waits until both the banner count and
        // the countdown text are filled. Asserting earlier would read empty views.
        AppTesting.waitFor { tab.binding.banner.realCount > 0 && tab.binding.tvExamTime.text.isNotEmpty() }

        assertEquals("护士执业资格（全科）", tab.binding.tvTitle.text.toString())
        assertEquals(2, tab.binding.banner.realCount)
        val shown = texts(tab.binding.hotList)
        assertTrue(shown.toString(), shown.containsAll(listOf("护考新大纲解读", "新大纲变化与应对", "考前30天冲刺计划")))
        // Counts whole days from today to the seeded exam date, so the expected text differs from
        // day to day. The tab must compute the same count for the strings to match.
        val days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2030, 4, 13))
        assertEquals("距离考试还有${days}天", tab.binding.tvExamTime.text.toString())
        assertEquals(View.VISIBLE, tab.binding.examCalendar.visibility)
    }

    @Test
    fun bannerAndHotItemsOpenTheirPagesOrTheGodOfFortune() {
        val home = startHome("13800000041")
        val tab = homeTab(home)
        AppTesting.waitFor { tab.binding.banner.realCount > 0 }

        // Banner 0 leads to a web page. The started intent is checked for its activity, web type
        // and title extra, then launched to read the URL its WebView loaded.
        tapBanner(tab.binding.banner, 0)
        var intent = started()
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals(WebType.BANNER, AppConfig.webType)
        assertEquals("护士资格考试报名指导", intent.getStringExtra("title"))
        val page = AppTesting.launch<WebViewActivity>(intent)
        assertEquals(UserApi.webBaseUrl + "banner/hszg-apply",
            shadowOf(webView(page)).lastLoadedUrl)

        // Banner 1 must open the fortune screen rather than a web page.
        tapBanner(tab.binding.banner, 1)
        assertEquals(TheGodOfFortuneActivity::class.java.name, started().component!!.className)

        // A hot row opens its page as HOT_DESC, with the full URL passed in the url extra.
        tapRow(tab.binding.hotList, "考前30天冲刺计划")
        intent = started()
        assertEquals(WebType.HOT_DESC, AppConfig.webType)
        assertEquals(UserApi.webBaseUrl + "hot/hszg-sprint", intent.getStringExtra("url"))

        // The fortune row lies past the first rows. Scrolling to position 2 and idling lays it out
        // so tapRow can find it on screen.
        tab.binding.hotList.scrollToPosition(2)
        AppTesting.idle(100)
        tapRow(tab.binding.hotList, "请财神 领学费")
        assertEquals(TheGodOfFortuneActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun freeTestSwitchSubjectAndBuyOpenTheirScreens() {
        val home = startHome("13800000041")
        val tab = homeTab(home)

        // These buttons are tapped without waiting for the tab's server data.
        tab.binding.llFreeTest.performClick()
        val intent = started()
        assertEquals(WebType.EXAM_FREE, AppConfig.webType)
        val page = AppTesting.launch<WebViewActivity>(intent)
        // Only the path and query are compared, so the base host is not part of the check. The
        // query carries the subject code and the signed-in user's ID.
        assertTrue(shadowOf(webView(page)).lastLoadedUrl.contains("/h5/exam_free?appEName=HSZG_QK&userID=10041"))

        tab.binding.tvSwitchSubject.performClick()
        val subject = started()
        assertEquals(SubjectActivity::class.java.name, subject.component!!.className)
        // The default false makes a missing callback extra fail the check.
        assertTrue(subject.getBooleanExtra("callback", false))

        tab.binding.llBuy.performClick()
        assertEquals(PayActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun aPassedExamDateHidesTheCalendar() {
        // This account's exam date has passed, so the test waits for the calendar to become GONE.
        // No countdown text may then appear anywhere on the home screen.
        val home = startHome("13800000043")
        val tab = homeTab(home)
        AppTesting.waitFor { tab.binding.examCalendar.visibility == View.GONE }
        assertEquals("初级护师", tab.binding.tvTitle.text.toString())
        assertFalse(texts(home).any { it.startsWith("距离考试还有") })
    }
}
