/*
 * Robolectric tests of the home screen: the privacy update dialog, the daily tasks dialog and the
 * bottom navigation with its double-back exit. The privacy dialog appears when the stored
 * protocolUpdate date differs from the server's. startHome signs a phone in, starts from the
 * launcher screen, follows the app to the home screen and waits for the hot list to fill.
 * started() waits for an intent that only appears after a server reply.
 */
package com.fenvatec.biz_home

import android.view.View
import android.widget.Button
import com.fenvatec.AppTesting
import com.fenvatec.AppTesting.click
import com.fenvatec.AppTesting.texts
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enum_.VideoType
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.web.WebViewActivity
import com.fenvatec.biz_home.HomeTesting.serverProtocolDate
import com.fenvatec.biz_home.HomeTesting.startHome
import com.fenvatec.biz_home.HomeTesting.started
import com.fenvatec.biz_home.bank.ChapterActivity
import com.fenvatec.biz_home.course.SpeakPointActivity
import com.fenvatec.biz_home.mock.MockActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val privacyTitle = "用户隐私协议更新"

    @Test
    fun changedProtocolDateShowsThePrivacyDialogOnceAndAgreeStoresIt() {
        // The given stored date differs from the server's, so the dialog opens.
        val home = startHome("13800000041", protocolDate = "2023-01-01")
        assertTrue(texts(home).contains(privacyTitle))
        click(home, "同意")
        assertFalse(texts(home).contains(privacyTitle))
        // Agreeing stores the server's date.
        assertEquals(serverProtocolDate, AppConfig.protocolUpdate)

        val again = startHome("13800000041", protocolDate = AppConfig.protocolUpdate)
        // Without waiting for the reply, the check below would pass before the app had compared
        // the dates at all.
        Thread.sleep(300); AppTesting.idle(100) // the date's reply has arrived
        assertFalse(texts(again).contains(privacyTitle))
    }

    @Test
    fun decliningThePrivacyUpdateKeepsTheOldDateAndClosesTheApp() {
        val home = startHome("13800000041", protocolDate = "2023-01-01")
        // The link opens the privacy page while the dialog stays up, so the decline below is
        // tapped on the same dialog.
        click(home, "隐私政策》")
        assertEquals(WebType.PRIVACY_POLICY, AppConfig.webType)
        assertEquals(WebViewActivity::class.java.name, started().component!!.className)
        click(home, "不同意")
        assertTrue(home.isFinishing)
        // Declining leaves the stored date unchanged.
        assertEquals("2023-01-01", AppConfig.protocolUpdate)
    }

    /** Opens the daily tasks dialog and returns its button with [id]. */
    private fun taskButton(home: HomeActivity, id: Int): Button {
        // Each call reopens the dialog, and the earlier tap may still be inside the debounce
        // window; idling 1600 ms lets this tap count.
        AppTesting.idle(1600) // past the tap debounce
        home.findViewById<View>(R.id.iv_day_task).performClick()
        AppTesting.idle()
        return home.window.decorView.findViewById(id)
    }

    @Test
    fun dailyTaskStatesComeFromTheServerAndEachOpensItsTask() {
        // The flags start from the opposite of what the server's reply sets, so waitFor can tell
        // when that reply has been applied.
        AppConfig.isChapterTask = true; AppConfig.isMockTask = true; AppConfig.isVideoTask = true
        val home = startHome("13800000041")
        AppTesting.waitFor { !AppConfig.isChapterTask && !AppConfig.isMockTask && !AppConfig.isVideoTask }

        taskButton(home, R.id.btn_finish_chapter_task).also { assertEquals("去完成", it.text) }.performClick()
        assertEquals(ChapterActivity::class.java.name, started().component!!.className)

        taskButton(home, R.id.btn_finish_video_task).also { assertEquals("去完成", it.text) }.performClick()
        assertEquals(SpeakPointActivity::class.java.name, started().component!!.className)
        assertEquals(VideoType.SPEAK_POINT, AppConfig.videoType)

        taskButton(home, R.id.btn_finish_mock_task).also { assertEquals("去完成", it.text) }.performClick()
        val mock = started()
        assertEquals(MockActivity::class.java.name, mock.component!!.className)
        // The fallback is the opposite of the expected value, so a missing extra fails the check.
        assertEquals(AppConfig.isBankVip, mock.getBooleanExtra("isVip", !AppConfig.isBankVip))

        // The friends task has no state check here; it only opens the web page of type
        // INVITE_FRIEND.
        taskButton(home, R.id.btn_finish_friends_task).performClick()
        assertEquals(WebViewActivity::class.java.name, started().component!!.className)
        assertEquals(WebType.INVITE_FRIEND, AppConfig.webType)
    }

    @Test
    fun aFinishedTaskShowsAsDoneAndOpensNothing() {
        AppConfig.isChapterTask = false
        val home = startHome("13800000042")
        // For this phone the server marks the chapter task done, turning the flag true.
        AppTesting.waitFor { AppConfig.isChapterTask }
        val chapter = taskButton(home, R.id.btn_finish_chapter_task)
        assertEquals("明日再来", chapter.text)
        chapter.performClick()
        assertNull(AppTesting.nextStarted())
        // Only the chapter task is done; the mock task still offers to open, so the states are
        // kept per task.
        assertEquals("去完成", home.window.decorView.findViewById<Button>(R.id.btn_finish_mock_task).text)
    }

    @Test
    fun bottomNavigationSwitchesTheFiveTabsAndBackTwiceLeaves() {
        val home = startHome("13800000041")
        val pager = home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_home_pager)
        // Tab i of this list shows page (i + 1) % 5: bank 1, course 2, sprint 3, me 4. The list
        // ends with home, which shows page 0.
        listOf(R.id.menu_bank, R.id.menu_course, R.id.menu_sprint, R.id.menu_me, R.id.menu_home)
            .forEachIndexed { i, item ->
                home.findViewById<View>(item).performClick()
                assertEquals((i + 1) % 5, pager.currentItem)
            }

        // The first back press only shows a toast.
        home.onBackPressed()
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        // 2000 ms outlasts the double-press window, so the press below starts a new pair.
        AppTesting.idle(2000) // too slow: the next press counts as a first one
        home.onBackPressed()
        assertFalse(home.isFinishing)
        // This press falls inside the window opened by the one before, so the screen finishes; the
        // 300 ms idle lets the finish run.
        home.onBackPressed()
        AppTesting.idle(300)
        assertTrue(home.isFinishing)
    }
}
