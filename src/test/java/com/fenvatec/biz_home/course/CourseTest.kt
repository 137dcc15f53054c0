/*
 * Covers the course tab and the lecture screens it leads to: key-point lectures, past-paper
 * lectures, the video player and the handout dialog. Tests sign in to seeded accounts and reach
 * screens either through the home route with AppTesting.follow or by building the activity
 * directly. Rows come from the views a list currently lays out, which is why a tall screen is
 * configured. Expandable lists are driven through performItemClick with flat positions, so a group
 * tap toggles the group and a child tap selects the child. Results are checked through started
 * intents, AppConfig flags, toasts and the test server's store.
 */
package com.fenvatec.biz_home.course

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.AppTesting
import com.fenvatec.AppTesting.click
import com.fenvatec.AppTesting.idle
import com.fenvatec.AppTesting.texts
import com.fenvatec.AppTesting.waitFor
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.SpeakPointChild
import com.fenvatec.biz_base.entity.SprintOldChild
import com.fenvatec.biz_base.enum_.VideoType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.R
import com.fenvatec.biz_pay.PayActivity
import com.fenvatec.biz_video.VideoPlayActivity
import com.fenvatec.biz_video.view.CustomVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Course tab, key-point and past-paper lectures, handouts (issue 7). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class CourseTest {

    /**
     * AppTesting.server is read first only for what its getter does; its value is not used.
     * Sign-out, the VIP flag reset and the draining of queued intents come after it.
     */
    @Before
    fun fresh() {
        AppTesting.server
        AppTesting.logOff()
        AppConfig.isVip = false
        // Drains started intents left over from earlier tests, so started() below sees only this
        // test's intents.
        while (AppTesting.nextStarted() != null) Unit
    }

    /** Signs in, opens home through its route and shows the course tab. */
    private fun courseTab(phone: String): Pair<FragmentActivity, View> {
        AppTesting.signIn(phone, "123456")
        HiRoute.startActivity(null, "/main/home")
        // follow() creates the activity from the intent that the route just started.
        val home: FragmentActivity = AppTesting.follow()
        home.findViewById<View>(R.id.menu_course).performClick()
        val page = home.supportFragmentManager.fragments.first { it is CourseFragment }.requireView()
        // The recent-watch line appears only after the course menu has arrived from the server, so
        // it marks the tab as loaded.
        waitFor { texts(page).any { it.startsWith("最近观看") } }
        return home to page
    }

    /** Taps the row of an expandable list that shows [text] (a group opens, a child is chosen). */
    private fun tapRow(list: ExpandableListView, text: String) {
        // Idles first so that a list refreshed by an earlier click is laid out before its rows are
        // searched.
        idle()
        val row = rowOf(list, text)
        // For an ExpandableListView this is a flat position that counts groups and expanded
        // children together, which performItemClick turns back into a group or child click.
        val position = list.getPositionForView(row)
        // A second idle lets the expand or collapse, or the started activity, complete before the
        // caller checks it.
        list.performItemClick(row, position, list.adapter.getItemId(position))
        idle()
    }

    /** The shown row of a list that holds [text]. */
    private fun rowOf(list: ViewGroup, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }

    /**
     * Takes the next queued started intent, or fails if there is none.
     */
    private fun started(): Intent = AppTesting.nextStarted() ?: error("nothing was started")

    @Test
    fun courseTabShowsTheMenuWithWatchHistoryAndSwitchesSubject() {
        val (home, page) = courseTab("13800000073")
        val shown = texts(page)
        assertTrue(shown.containsAll(listOf("免费课程", "考点精讲", "真题精讲", "已选科目：护士执业资格（全科）")))
        // 1 of the 6 key-point videos watched, nothing of the past papers
        val point = texts(rowOf(page.findViewById<ViewGroup>(R.id.recycler), "考点精讲"))
        // One of the six key-point videos has been watched: 1/6 = 0.1667, shown as 16.7%.
        assertTrue(point.toString(), point.containsAll(listOf("最近观看：护理学的概念", "16.7%", "有效期：未开通")))
        assertTrue(texts(rowOf(page.findViewById<ViewGroup>(R.id.recycler), "真题精讲")).containsAll(listOf("最近观看：暂无", "0%")))
        // The free course opens with the default video type and its own title.
        click(home, "免费课程")
        assertEquals(VideoType.DEFAULT, AppConfig.videoType)
        assertEquals("免费课程", started().getStringExtra("title"))

        page.findViewById<View>(R.id.tv_switch_subject).performClick()
        val subject: Activity = AppTesting.follow()
        waitFor { texts(subject).contains("护士执业资格考试") }
        click(subject, "护士执业资格考试")
        click(subject, "护士执业资格（实践能力）")
        // The subject screen either finishes or has already stored the new subject name, and
        // either way it means the choice was saved.
        waitFor { subject.isFinishing || UserManager.getInstance().userInfo.appEName == "HSZG_SJ" }
        // Choosing a subject restarts home, so the course tab is looked up on that new activity.
        val again: FragmentActivity = AppTesting.follow()
        again.findViewById<View>(R.id.menu_course).performClick()
        val newPage = again.supportFragmentManager.fragments.first { it is CourseFragment }.requireView()
        waitFor { texts(newPage).contains("已选科目：护士执业资格（实践能力）") }
        // The new subject offers only key-point lectures among the three menu entries.
        assertEquals(listOf("考点精讲"), texts(newPage).filter { it in listOf("免费课程", "考点精讲", "真题精讲") })
        // The switch was saved to the server's account as well as locally.
        assertEquals("HSZG_SJ", AppTesting.server.store().accountById(10073).appEName)
    }

    @Test
    fun keyPointBooksThenPointsWithProgressAndAnOwnedPointOpensTheVideo() {
        val (home, _) = courseTab("13800000071")
        // The menu entry sets the video type before the key-point screen opens.
        click(home, "考点精讲")
        assertEquals(VideoType.SPEAK_POINT, AppConfig.videoType)
        val points: SpeakPointActivity = AppTesting.follow()
        waitFor { texts(points).contains("内科护理学") }
        val books = points.findViewById<RecyclerView>(R.id.book_list)
        // the book of the latest video is flagged
        assertEquals(View.VISIBLE, rowOf(books, "基础护理学").findViewById<View>(R.id.tv_last).visibility)
        assertEquals(View.GONE, rowOf(books, "内科护理学").findViewById<View>(R.id.tv_last).visibility)

        click(points, "基础护理学")
        waitFor { texts(points).contains("第二章 医院和住院环境") }
        // Choosing a book hides the book list and shows that book's chapters.
        assertEquals(View.GONE, books.visibility)
        val list = points.findViewById<ExpandableListView>(R.id.speak_list)
        tapRow(list, "第二章 医院和住院环境")
        // The watched point shows 50% progress and carries the location marker.
        assertTrue(texts(rowOf(list, "医院的任务")).contains("50%"))
        assertEquals(View.VISIBLE, rowOf(list, "医院的任务").findViewById<View>(R.id.iv_location).visibility)
        // owned: no lock on a paid point, and it opens the video screen with its chapter's list
        assertTrue(AppConfig.isVip)
        assertEquals(View.GONE, rowOf(list, "病区环境").findViewById<View>(R.id.iv_lock).visibility)
        tapRow(list, "病区环境")
        val video = started()
        assertEquals(VideoPlayActivity::class.java.name, video.component!!.className)
        assertEquals("考点精讲", video.getStringExtra("title"))
        // The player receives the chapter's whole point list and the tapped point's index, here
        // the second of two, so index 1.
        assertEquals(1, video.getIntExtra("index", -1))
        @Suppress("UNCHECKED_CAST")
        val data = video.getSerializableExtra("data") as List<SpeakPointChild>
        assertEquals(listOf("医院的任务", "病区环境"), data.map { it.summary })

        // the player gets the point's address and title from the server; leaving saves its history
        val play = Robolectric.buildActivity(VideoPlayActivity::class.java, video).setup()
        val player = play.get().findViewById<CustomVideoPlayer>(R.id.player)
        // The address and title come from the server, so the test polls until the player holds
        // them.
        waitFor { player.playUrl == "https://video.example/HSZG_QK/kd1012b.m3u8" }
        assertEquals("病区环境", player.playTitle)
        play.pause().stop().destroy()
        val store = AppTesting.server.store()
        // The history is written when the player is torn down. It is read under the store's lock
        // so that the read does not overlap other code that locks the store.
        waitFor { synchronized(store) { store.videoHistory(10071).any { it["videoID"].asString == "KD1012B" } } }

        // its chapter stays flagged beside the older video watched in it
        points.onBackPressed()
        click(points, "基础护理学")
        waitFor { texts(points).contains("第二章 医院和住院环境") }
        // The chapter of the video just saved keeps the "last" flag.
        assertEquals(View.VISIBLE, rowOf(list, "第二章 医院和住院环境").findViewById<View>(R.id.tv_last).visibility)
    }

    @Test
    fun pastPapersListTheirVideosWithTheLockRule() {
        val (home, _) = courseTab("13800000072")
        click(home, "真题精讲")
        val papers: SprintOldExamActivity = AppTesting.follow()
        waitFor { texts(papers).contains("2022年护士资格真题") }
        val list = papers.findViewById<ExpandableListView>(R.id.speak_list)
        tapRow(list, "2023年护士资格真题")
        // This account does not own the subject, so the lower paper of 2023 is locked.
        assertEquals(View.VISIBLE, rowOf(list, "2023年专业实务（下）").findViewById<View>(R.id.iv_lock).visibility)

        // The upper paper is free, so it starts the player at index 0 of the year's two videos.
        tapRow(list, "2023年专业实务（上）") // free
        val video = started()
        assertEquals(VideoPlayActivity::class.java.name, video.component!!.className)
        assertEquals("真题精讲", video.getStringExtra("title"))
        assertEquals(0, video.getIntExtra("index", -1))
        @Suppress("UNCHECKED_CAST")
        val data = video.getSerializableExtra("data") as List<SprintOldChild>
        assertEquals(listOf("ZT2301", "ZT2302"), data.map { it.videoID })
        assertEquals(VideoType.SPRINT_OLD_EXAM, AppConfig.videoType)

        // A locked video shows a buy dialog instead of starting the player; "购买" leads to the
        // payment screen.
        tapRow(list, "2023年专业实务（下）") // locked: not owned
        assertTrue(texts(papers).contains("该视频为vip视频，请先购买"))
        click(papers, "购买")
        assertEquals(PayActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun theYearOfTheLatestPastPaperVideoIsFlagged() {
        // The waitFor also requires isVip, because the lower 2023 paper opens only when the
        // subject is owned.
        AppTesting.signIn("13800000071", "123456") // watched 2023年专业实务（上） before
        val papers = Robolectric.buildActivity(SprintOldExamActivity::class.java).setup().get()
        waitFor { texts(papers).contains("2023年护士资格真题") && AppConfig.isVip }
        tapRow(papers.findViewById(R.id.speak_list), "2023年护士资格真题")
        tapRow(papers.findViewById(R.id.speak_list), "2023年专业实务（下）")
        val play = Robolectric.buildActivity(VideoPlayActivity::class.java, started()).setup()
        waitFor { play.get().findViewById<CustomVideoPlayer>(R.id.player).playUrl != null }
        // Tearing the player down saves ZT2302 as the latest past-paper video.
        play.pause().stop().destroy()
        val store = AppTesting.server.store()
        waitFor { synchronized(store) { store.videoHistory(10071).any { it["videoID"].asString == "ZT2302" } } }

        // A fresh screen reads the new history, and the flag moves to the year of ZT2302.
        val again = Robolectric.buildActivity(SprintOldExamActivity::class.java).setup().get()
        waitFor { texts(again).contains("2023年护士资格真题") }
        assertEquals(View.VISIBLE, rowOf(again.findViewById(R.id.speak_list), "2023年护士资格真题").findViewById<View>(R.id.tv_last).visibility)
    }

    @Test
    fun handoutsGiveTheDownloadAddressAndTheTeachersWeChat() {
        AppTesting.signIn("13800000072", "123456")
        val url = "http://127.0.0.1/handouts/HSZG_QK-point.pdf"
        // A dummy browser activity to resolve to, registered below for a view intent with the
        // handout address; without it there would be nothing to choose from.
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.browser"; name = "Browser" } }
        val points = Robolectric.buildActivity(SpeakPointActivity::class.java).setup().get()
        shadowOf(points.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser)
        waitFor { texts(points).contains("基础护理学") }

        // The download area opens a dialog; idle lets it appear before one of its buttons is
        // clicked.
        points.findViewById<View>(R.id.ll_download).performClick(); idle()
        click(points, "下载")
        val chooser = started()
        // The address is opened through a chooser that wraps a view intent carrying the handout
        // URL.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(url, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)

        points.findViewById<View>(R.id.ll_download).performClick(); idle()
        // "添加微信" copies the teacher's id to the clipboard and shows a confirmation with "我知道了".
        click(points, "添加微信")
        val clipboard = points.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hsks_teacher01", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(texts(points).contains("我知道了"))
    }

    @Test
    fun keyPointsOfAnUnownedSubjectOpenOnlyFreeVideos() {
        AppTesting.signIn("13800000072", "123456")
        val points = Robolectric.buildActivity(SpeakPointActivity::class.java).setup().get()
        waitFor { texts(points).contains("基础护理学") }
        click(points, "基础护理学")
        waitFor { texts(points).contains("第一章 绪论") }
        val list = points.findViewById<ExpandableListView>(R.id.speak_list)
        tapRow(list, "第一章 绪论")
        // Paid points of a subject the user does not own show a lock.
        assertEquals(View.VISIBLE, rowOf(list, "护理程序").findViewById<View>(R.id.iv_lock).visibility)

        tapRow(list, "护理程序")
        assertTrue(texts(points).contains("该视频为vip视频，请先购买"))
        click(points, "购买")
        assertEquals(PayActivity::class.java.name, started().component!!.className)

        // Free points still open the player without the subject being owned.
        tapRow(list, "护理学的概念") // free
        assertEquals(VideoPlayActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun aSubjectWithoutPastPapersOrHandoutsSaysSo() {
        AppTesting.signIn("13800000074", "123456")
        val papers = Robolectric.buildActivity(SprintOldExamActivity::class.java).setup().get()
        // With no past-paper lectures the screen finishes at once with a toast, so the test waits
        // on isFinishing before reading the toast.
        waitFor { papers.isFinishing }
        assertEquals("此科目下没有精讲内容", ShadowToast.getTextOfLatestToast())

        val points = Robolectric.buildActivity(SpeakPointActivity::class.java).setup().get()
        // The key-point screen still opens for this subject; only the handout address fails.
        waitFor { texts(points).contains("实践能力精讲") }
        points.findViewById<View>(R.id.ll_download).performClick(); idle()
        click(points, "下载")
        // The failed address request ends in an error toast instead of a chooser.
        assertEquals("获取讲义下载地址错误，请稍后重试", ShadowToast.getTextOfLatestToast())
    }
}
