/*
 * Tests the sprint tab and its modules: video packages, secret papers, shorthand cards and the
 * welcome screen. Three seeded accounts cover a VIP, a non-VIP of the same subject and a subject
 * whose modules are not open. Screens are reached from the tab, launched directly with extras, or
 * followed from the next started intent. AppConfig.isVip is reset before each test. Some tests set
 * it to true before opening a screen, then wait for the server's answer to turn it off. Shorthand
 * progress is counted through 保存成功 log lines under the SaveTest tag. The card screen runs under an
 * ActivityController so a test can end or recreate it.
 */
package com.fenvatec.biz_home.sprint

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.fenvatec.AppTesting
import com.fenvatec.AppTesting.click
import com.fenvatec.AppTesting.idle
import com.fenvatec.AppTesting.texts
import com.fenvatec.AppTesting.waitFor
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.SprintVideoChild
import com.fenvatec.biz_base.enum_.VideoType
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.ImageSpanUtils
import com.fenvatec.biz_base.web.WebViewActivity
import com.fenvatec.biz_home.HomeActivity
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.sprint.shorthand.ShortDescActivity
import com.fenvatec.biz_home.sprint.shorthand.ShorthandMenuActivity
import com.fenvatec.biz_home.sprint.shorthand.ShorthandPagerFragment
import com.fenvatec.biz_home.sprint.shorthand.ShorthandWelcomeActivity
import com.fenvatec.biz_pay.PayActivity
import com.fenvatec.biz_video.VideoPlayActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class SprintTest {

    // seed accounts (password 123456): 10080 VIP of HSZG_QK, 10081 HSZG_QK without purchase,
    // 10082 HSZG_SJ whose sprint modules are not open yet
    private val vip = "13800000080"
    private val notVip = "13800000081"
    private val notOpen = "13800000082"

    @Before
    fun fresh() {
        // Only reads the server property, so whatever its first access sets up happens before
        // logOff.
        AppTesting.server
        AppTesting.logOff()
        AppConfig.isVip = false
        // Drains intents left from earlier tests, so nextStarted in this test returns only intents
        // started here.
        while (AppTesting.nextStarted() != null) Unit
    }

    /** Signs in and opens the home screen on its sprint tab. */
    private fun sprintTab(phone: String): View {
        AppTesting.signIn(phone, "123456")
        HiRoute.startActivity(null, "/main/home")
        val home = AppTesting.follow<HomeActivity>()
        // Setting selectedItemId switches to the sprint tab through the navigation view itself.
        // The tab's tv_day stays empty until the server answers, which is what the wait below
        // relies on.
        home.findViewById<BottomNavigationView>(R.id.bnv_home_navigation).selectedItemId = R.id.menu_sprint
        val sprint = home.supportFragmentManager.fragments.first { it is SprintFragment }.requireView()
        waitFor { sprint.findViewById<TextView>(R.id.tv_day).text.isNotEmpty() }
        return sprint
    }

    private inline fun <reified T : Activity> open(vararg extras: Pair<String, Any>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), T::class.java)
        // Int values go in as int extras and any other value as its string. An activity reading an
        // extra of another type gets its default instead.
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return AppTesting.launch(intent)
    }

    /**
     * Null when nothing was started, so an assertEquals against a class name fails with a readable
     * message.
     */
    private fun startedClass() = AppTesting.nextStarted()?.component?.className

    /** Taps the row of an expandable list that shows [text]. */
    private fun tapRow(list: ExpandableListView, text: String) {
        idle()
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (texts(row).contains(text)) {
                // The child index counts from the first visible row, but performItemClick needs
                // the flat list position. With firstVisiblePosition 3 and child 1, the position is
                // 4.
                val position = list.firstVisiblePosition + i
                list.performItemClick(row, position, list.adapter.getItemId(position))
                idle()
                return
            }
        }
        // Reached only when no visible row shows the text, and lists what is on screen.
        error("no row '$text': ${texts(list)}")
    }

    @Test
    fun sprintTabShowsTheDaysLeftAndOpensEachModule() {
        val sprint = sprintTab(vip)
        // coerceAtLeast(0) turns a passed date into 0 days, the same 0天 the closed subject is
        // expected to show.
        val days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse("2030-04-13")).coerceAtLeast(0)
        assertEquals("${days}天", sprint.findViewById<TextView>(R.id.tv_day).text.toString())

        sprint.findViewById<View>(R.id.sprint_course).performClick()
        assertEquals(SprintPackageActivity::class.java.name, startedClass())
        sprint.findViewById<View>(R.id.secret_question).performClick()
        assertEquals(SecretQuestionActivity::class.java.name, startedClass())
        sprint.findViewById<View>(R.id.shorthand).performClick()
        assertEquals(ShorthandMenuActivity::class.java.name, startedClass())
    }

    @Test
    fun closedModulesSaySoAndAPastExamShowsNoDays() {
        val sprint = sprintTab(notOpen)
        assertEquals("0天", sprint.findViewById<TextView>(R.id.tv_day).text.toString())
        for (entry in listOf(R.id.sprint_course, R.id.secret_question, R.id.shorthand)) {
            // Resets the toast record so getTextOfLatestToast reads only this tap's toast. Each
            // entry must give the same not-open message and start nothing.
            ShadowToast.reset()
            sprint.findViewById<View>(entry).performClick()
            assertEquals("该功能暂未开放，敬请期待~  \n详情可直接咨询在线客服老师", ShadowToast.getTextOfLatestToast())
            assertNull(AppTesting.nextStarted())
        }
    }

    @Test
    fun sprintPackagesListTheirVideosAndAVideoPlays() {
        AppTesting.signIn(vip, "123456")
        val packages = open<SprintPackageActivity>()
        waitFor { texts(packages).contains("押题直播回放") }
        click(packages, "考前冲刺串讲")
        val videos = AppTesting.follow<SprintSecPackageActivity>()
        // The titles must appear in this order, with the back arrow's "<" filtered out.
        assertEquals(listOf("考前冲刺串讲", "基础护理串讲", "内科护理串讲"), texts(videos).filter { it != "<" })

        click(videos, "内科护理串讲")
        val play = AppTesting.nextStarted()!!
        assertEquals(VideoPlayActivity::class.java.name, play.component!!.className)
        assertEquals(VideoType.SPRINT_PACKAGE, AppConfig.videoType)
        // The intent must carry index 1 and a serialized list of exactly the videos 801 and 802,
        // in that order.
        assertEquals(1, play.getIntExtra("index", -1))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(801, 802), (play.getSerializableExtra("data") as List<SprintVideoChild>).map { it.id })
    }

    @Test
    fun aNonVipIsOfferedThePurchaseForVideosPapersAndCards() {
        AppTesting.signIn(notVip, "123456")
        AppConfig.isVip = true // left over from an earlier user: the server's answer decides
        val packages = open<SprintPackageActivity>()
        waitFor { texts(packages).contains("考前冲刺串讲") }
        click(packages, "考前冲刺串讲")
        val videos = AppTesting.follow<SprintSecPackageActivity>()
        click(videos, "基础护理串讲")
        assertTrue(texts(videos).contains("该视频为vip视频，请先购买"))
        click(videos, "购买")
        assertEquals(PayActivity::class.java.name, startedClass())

        AppConfig.isVip = true
        val papers = open<SecretQuestionActivity>()
        val list = papers.findViewById<ExpandableListView>(R.id.secret_question_list)
        // Also waiting for isVip to drop to false shows the server's answer has overwritten the
        // value set just above before the rows are tapped.
        waitFor { texts(papers).contains("密卷（一）") && !AppConfig.isVip }
        // The first tap expands the paper group, and the second taps one of its children.
        tapRow(list, "密卷（一）")
        tapRow(list, "专业实务")
        assertTrue(texts(papers).contains("当前试题为VIP内容需要购买后才能使用，请先购买"))
        assertNull(AppTesting.nextStarted())

        AppConfig.isVip = true
        val menu = open<ShorthandMenuActivity>()
        waitFor { texts(menu).contains("第一章 基础护理") && !AppConfig.isVip }
        click(menu, "第一章 基础护理")
        assertTrue(texts(menu).contains("当前试题为VIP内容需要购买后才能使用，请先购买"))
        click(menu, "购买")
        assertEquals(PayActivity::class.java.name, startedClass())
    }

    @Test
    fun secretPapersShowTheirDoneCountsAndOpenThePaper() {
        AppTesting.signIn(vip, "123456")
        val papers = open<SecretQuestionActivity>()
        val list = papers.findViewById<ExpandableListView>(R.id.secret_question_list)
        waitFor { texts(papers).contains("密卷（二）") }
        tapRow(list, "密卷（一）")
        // After expanding, the list reads the open group, then each subject with its done/total
        // count, then the next group still collapsed.
        assertEquals(listOf("密卷（一）", "专业实务", "12/60", "实践能力", "0/60", "密卷（二）"), texts(list))

        tapRow(list, "专业实务")
        val page = AppTesting.nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals(WebType.SECRET_QUESTION, AppConfig.webType)
        assertEquals("专业实务", page.getStringExtra("title"))
        // The paper opens as a SECRET_QUESTION web page titled after the subject, with cptID 711.
        assertEquals(711, page.getIntExtra("cptID", 0))
    }

    /** The shown page of the card pager. */
    private fun card(desc: FragmentActivity): View {
        // Idles first so ViewPager2 has resumed the page now shown. The resumed
        // ShorthandPagerFragment is the visible card.
        idle()
        return desc.supportFragmentManager.fragments.first { it is ShorthandPagerFragment && it.isResumed }.requireView()
    }

    /**
     * Counts log lines for the whole run, so tests compare against a count taken beforehand rather
     * than a fixed number.
     */
    private fun saved() = ShadowLog.getLogsForTag("SaveTest").count { it.msg == "保存成功" }

    /** Opens the card screen the welcome screen asked for, keeping its controller to leave it. */
    private fun followCards(): ActivityController<ShortDescActivity> {
        // Built with Robolectric.buildActivity instead of AppTesting.launch, so the test keeps the
        // controller to pause, stop, destroy or recreate the screen.
        val intent = AppTesting.nextStarted()!!
        assertEquals(ShortDescActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ShortDescActivity::class.java, intent).setup()
    }

    @Test
    fun shorthandCardsAreStudiedSavedResumedAndStartedOver() {
        AppTesting.signIn(vip, "123456")
        val menu = open<ShorthandMenuActivity>()
        waitFor { texts(menu).contains("第二章 内科护理") }
        click(menu, "第一章 基础护理")
        val welcome = AppTesting.follow<ShorthandWelcomeActivity>()
        waitFor { texts(welcome).containsAll(listOf("第一章 基础护理", "学会了：0", "还差点：0")) }

        click(welcome, "开始")
        val cards = followCards()
        waitFor { texts(cards.get()).contains("1/3") }
        val before = saved()
        card(cards.get()).findViewById<View>(R.id.peep).performClick()
        // peep is tapped before the card is marked. Each mark must add exactly one save log before
        // the test moves on.
        card(cards.get()).findViewById<View>(R.id.ll_learned).performClick()
        waitFor { saved() == before + 1 }
        // Jumps to the second card by setting currentItem, and the 2/3 text confirms the page
        // changed.
        cards.get().findViewById<ViewPager2>(R.id.shorthand_desc_vp).currentItem = 1
        assertTrue(texts(card(cards.get())).contains("2/3"))
        card(cards.get()).findViewById<View>(R.id.peep).performClick()
        card(cards.get()).findViewById<View>(R.id.ll_almost).performClick()
        waitFor { saved() == before + 2 }
        // Ending the card screen returns to the welcome screen, whose counts must then read one
        // learned and one almost.
        cards.pause().stop().destroy()
        waitFor { texts(welcome).containsAll(listOf("学会了：1", "还差点：1")) }

        // the cards open again at the one saved last, its answer shown
        click(welcome, "开始")
        val again = followCards()
        waitFor { texts(again.get()).contains("2/3") }
        // Cards reopen at index 1, the one saved last.
        assertEquals(1, again.get().findViewById<ViewPager2>(R.id.shorthand_desc_vp).currentItem)
        assertEquals(View.VISIBLE, card(again.get()).findViewById<View>(R.id.tv_almost).visibility)
        again.pause().stop().destroy()

        // Starting over must reset both counts to zero.
        click(welcome, "重新开始")
        waitFor { texts(welcome).containsAll(listOf("学会了：0", "还差点：0")) }
    }

    @Test
    fun welcomeRowsOpenOnlyTheCardsSavedThatWay() {
        AppTesting.signIn(vip, "123456")
        val before = saved()
        // Saves one card as grasped through HomeModel, so the welcome screen of chapter two starts
        // at one learned and none almost.
        HomeModel().saveTestHistory(mapOf("appEName" to "HSZG_QK", "cptAppEName" to "HSZG_QK_SX", "cptID" to 502,
            "allTestID" to 5022, "childTableID" to 2, "isGrasp" to 1))
        waitFor { saved() == before + 1 }
        val menu = open<ShorthandMenuActivity>()
        waitFor { texts(menu).contains("第二章 内科护理") }
        click(menu, "第二章 内科护理")
        val welcome = AppTesting.follow<ShorthandWelcomeActivity>()
        waitFor { texts(welcome).containsAll(listOf("学会了：1", "还差点：0")) }

        // The almost row has nothing saved, so it only toasts and starts nothing. The learned row
        // then opens just the one saved card, shown as 1/1.
        welcome.findViewById<View>(R.id.rl_almost).performClick()
        assertEquals("暂无差点的题目，快去速记答题吧", ShadowToast.getTextOfLatestToast())
        assertNull(AppTesting.nextStarted())
        welcome.findViewById<View>(R.id.rl_can).performClick()
        val cards = followCards()
        waitFor { texts(cards.get()).contains("1/1") }
        assertTrue(texts(cards.get()).contains("肝硬化最常见的并发症是上消化道出血"))
        cards.recreate() // the device turns
        // The card's text must still show after recreate, so the screen has to restore its card.
        waitFor { texts(cards.get()).contains("肝硬化最常见的并发症是上消化道出血") }
    }

    @Test
    fun cardTextShowsWhenItsPictureFailsToLoad() {
        // A bare FragmentActivity gives ImageSpanUtils a context without any app screen.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val desc = TextView(activity)
        ImageSpanUtils.shorthandDescSpan(activity, "见<strong>下图</strong>[a.png]", R.color.color_accent, "HSZG_QK", desc)
        // The tags are stripped, and when the picture can't be loaded its bracketed name stays as
        // plain text.
        waitFor { desc.text.toString() == "见下图a.png" }
    }
}
