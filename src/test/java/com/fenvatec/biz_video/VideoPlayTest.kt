/*
 * Plays videos in VideoPlayActivity under Robolectric for each list mode, against the app's test
 * server. open sets AppConfig.videoType, routes to /video/play with a bundle of title, list and
 * start index, then builds the activity from the intent the route started. plays then waits until
 * the player holds the expected address under URL. The tests check which video plays, VIP locks
 * and the buy prompt, the speed, tab and full-screen controls, history saved to the server store,
 * the daily coin award and the practice link. history and coins read the store under its lock, so
 * they see what the screen's requests wrote.
 */
package com.fenvatec.biz_video

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.fenvatec.AppTesting
import com.fenvatec.AppTesting.click
import com.fenvatec.AppTesting.idle
import com.fenvatec.AppTesting.texts
import com.fenvatec.AppTesting.waitFor
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.SpeakPointChild
import com.fenvatec.biz_base.entity.SprintOldChild
import com.fenvatec.biz_base.entity.SprintVideoChild
import com.fenvatec.biz_base.enum_.VideoType
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.web.WebViewActivity
import com.fenvatec.biz_pay.PayActivity
import com.fenvatec.biz_video.api.FreeVideoListMo
import com.fenvatec.biz_video.view.CustomVideoPlayer
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.Serializable
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class VideoPlayTest {

    @Before
    fun fresh() {
        AppTesting.server
        AppTesting.logOff()
        // AppConfig is static and kept across tests, so each test starts non-VIP with isVideoTask
        // true. Draining nextStarted makes open pick up the intent its own route started, not a
        // leftover.
        AppConfig.isVip = false
        AppConfig.isVideoTask = true
        while (AppTesting.nextStarted() != null) Unit
    }

    /** Opens /video/play as the list screens do: videoType first, then the route with the bundle. */
    private fun open(type: VideoType, title: String, data: Serializable? = null, index: Int = 0): ActivityController<VideoPlayActivity> {
        AppConfig.videoType = type
        val bundle = Bundle().apply {
            putString("title", title)
            if (data != null) {
                putSerializable("data", data)
                putInt("index", index)
            }
        }
        HiRoute.startActivity(null, bundle, "/video/play")
        // setup() runs create, start and resume so the activity is visible; tests still wait with
        // plays for the player.
        return Robolectric.buildActivity(VideoPlayActivity::class.java, AppTesting.nextStarted()).setup()
    }

    private fun VideoPlayActivity.player() = findViewById<CustomVideoPlayer>(R.id.player)

    /** Waits until the player was given [url]. */
    private fun VideoPlayActivity.plays(url: String) = waitFor { player().playUrl == URL + url }

    /**
     * Arguments are positional. videoID, id, summary (the title history and the web page get),
     * type and tests (the practice count behind 考点练习题（3）) are the ones that vary.
     */
    private fun point(videoID: String, id: Int, summary: String, type: Int, tests: Int = 0) = SpeakPointChild(
        videoID, 11, false, id, 0, tests, "", false, summary, type, 0, false, null, "", 1, 1
    )

    /** A key-point chapter as SpeakPointActivity passes it: one free and one locked point. */
    private fun points() = arrayListOf(
        point("KD1011A", 7001, "生命体征的测量", 0, tests = 3),
        point("KD1011B", 7002, "无菌技术", 1)
    )

    private fun oldExams() = arrayListOf(
        SprintOldChild("ZT2301", 1, false, 0, "", "2023", 1, false, 8001, 0, "2023年真题精讲（一）", 1),
        SprintOldChild("ZT2302", 1, false, 0, "", "2023", 1, false, 8002, 1, "2023年真题精讲（二）", 1)
    )

    private fun packages() = arrayListOf(SprintVideoChild(801, "基础护理串讲"), SprintVideoChild(802, "内科护理串讲"))

    /** The stored history entry of a video, read under the server's lock. */
    private fun history(userID: Int, type: Int, videoID: String): JsonObject? {
        val store = AppTesting.server.store()
        synchronized(store) {
            // deepCopy hands back a JsonObject that later writes to the store cannot change once
            // the lock is released.
            return store.videoHistory(userID)
                .firstOrNull { it["type"].asInt == type && it["videoID"].asString == videoID }?.deepCopy()
        }
    }

    private fun coins(userID: Int): Int {
        val store = AppTesting.server.store()
        synchronized(store) { return store.accountById(userID).testCoinSum }
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun freeCoursesFromTheHomeTabShowTheListWithHistoryAndPlayTheChosenVideo() {
        AppTesting.signIn("13800000010", "123456")
        val screen = open(VideoType.DEFAULT, "免费课程").get()
        screen.plays("free/1001/1.m3u8")
        idle(100)
        assertEquals("护理学基础导学", screen.player().playTitle)
        assertTrue(texts(screen).containsAll(listOf("免费课程", "护理学基础导学", "内科护理导学", "外科护理导学", "正在播放")))
        // freeVideoList is private and read by reflection. The second free video carries the
        // stored history: 240 seconds watched and 50%.
        @Suppress("UNCHECKED_CAST")
        val list = VideoPlayActivity::class.java.getDeclaredField("freeVideoList")
            .apply { isAccessible = true }.get(screen) as List<FreeVideoListMo>
        assertEquals(240 to "50%", list[1].durationSee to list[1].percent)

        click(screen, "外科护理导学")
        screen.plays("free/1001/3.m3u8")
        assertEquals("外科护理导学", screen.player().playTitle)
        // Choosing a video moves isPlaying to it: index 2 is set and index 0 is cleared.
        assertTrue(list[2].isPlaying && !list[0].isPlaying)
    }

    @Test
    fun eachListModePlaysItsVideoAddress() {
        AppTesting.signIn("13800000010", "123456")
        // As a VIP every point plays, and the index chooses the start, so point index 1 plays
        // kd1011b and package index 1 plays sprint802.
        AppConfig.isVip = true
        open(VideoType.SPEAK_POINT, "考点精讲", points(), 1).get().plays("HSZG_QK/kd1011b.m3u8")
        val oldExam = open(VideoType.SPRINT_OLD_EXAM, "真题精讲", oldExams(), 0).get()
        oldExam.plays("HSZG_QK/zt2301.m3u8")
        assertEquals("2023年真题精讲（一）", oldExam.player().playTitle)
        open(VideoType.SPRINT_PACKAGE, "考前冲刺", packages(), 1).get().plays("HSZG_QK/sprint802.m3u8")
    }

    @Test
    fun lockedAndPackageVideosNeedTheVipAndAskToBuy() {
        AppTesting.signIn("13800000011", "123456")
        val screen = open(VideoType.SPEAK_POINT, "考点精讲", points(), 0).get()
        screen.plays("HSZG_QK/kd1011a.m3u8")
        // Without VIP, tapping the locked point asks to buy instead of playing. 购买 starts
        // PayActivity, and the player keeps the first address.
        click(screen, "无菌技术")
        assertTrue(texts(screen).contains("该视频为vip视频，请先购买"))
        click(screen, "购买")
        assertEquals(PayActivity::class.java.name, AppTesting.nextStarted()?.component?.className)
        assertEquals(URL + "HSZG_QK/kd1011a.m3u8", screen.player().playUrl)

        // the server refuses a package video to a user without the class, and the player asks to buy
        val pack = open(VideoType.SPRINT_PACKAGE, "考前冲刺", packages(), 0).get()
        waitFor { toast() == "该视频为vip视频，请先购买" }
        click(pack, "内科护理串讲")
        assertTrue(texts(pack).contains("该视频为vip视频，请先购买"))
        // A refused package video leaves the player with no address at all.
        assertNull(pack.player().playUrl)
    }

    @Test
    fun speedChoiceTabsFullScreenAndBack() {
        AppTesting.signIn("13800000010", "123456")
        val screen = open(VideoType.SPEAK_POINT, "考点精讲", points(), 0).get()
        screen.plays("HSZG_QK/kd1011a.m3u8")

        click(screen, "倍速")
        // The speed menu is a PopupWindow, reached through the application's shadow.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.speed_1_5).performClick()
        assertEquals(1.5f, screen.player().speed)
        assertTrue(texts(screen).contains("1.5x"))

        click(screen, "知识点")
        assertTrue(screen.findViewById<View>(R.id.exam_point).isShown && !screen.findViewById<View>(R.id.video_list).isShown)
        click(screen, "老师介绍")
        assertTrue(texts(screen).contains("暂无老师信息"))
        click(screen, "目录")
        assertTrue(texts(screen).contains("无菌技术") && !texts(screen).contains("暂无老师信息"))

        screen.player().fullscreenButton.performClick()
        assertTrue(screen.player().isIfCurrentIsFullscreen)
        // The first back leaves full screen and keeps the activity; only the second back finishes
        // it.
        @Suppress("DEPRECATION") screen.onBackPressed()
        assertFalse(screen.player().isIfCurrentIsFullscreen || screen.isFinishing)
        @Suppress("DEPRECATION") screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun historyIsSavedEveryMinuteAtTheEndAndOnLeaving() {
        AppTesting.signIn("13800000011", "123456")
        val screen = open(VideoType.SPEAK_POINT, "考点精讲", points(), 0)
        screen.get().plays("HSZG_QK/kd1011a.m3u8")
        // A duration of 125,000 ms makes the end reachable: 60 s plus 66 s is 126 s, past 125 s,
        // so the saved percent becomes 100%.
        screen.get().player().setStandInDuration(125_000) // the length the renderer would learn
        idle(60_000)
        waitFor { history(10011, 1, "KD1011A") != null }
        val minute = history(10011, 1, "KD1011A")!!
        // The first save comes after about a minute, so 55 to 60 seconds watched is accepted.
        assertTrue(minute["durationSee"].asInt in 55..60)
        assertEquals("生命体征的测量", minute["title"].asString)

        idle(66_000) // past the end
        waitFor { history(10011, 1, "KD1011A")!!["percent"].asString == "100%" }

        val exam = open(VideoType.SPRINT_OLD_EXAM, "真题精讲", oldExams(), 0)
        exam.get().plays("HSZG_QK/zt2301.m3u8")
        exam.get().player().setStandInDuration(600_000)
        idle(30_000)
        // Leaving the screen saves at once. At 30 s into the 600 s exam video, with no minute
        // elapsed, durationSee must be exactly 30, stored under type 3 where key points use type
        // 1.
        exam.pause().stop().destroy()
        waitFor { history(10011, 3, "ZT2301") != null }
        assertEquals(30, history(10011, 3, "ZT2301")!!["durationSee"].asInt)
    }

    @Test
    fun theFirstKeyPointVideoOfTheDayAddsCoinsOnce() {
        AppTesting.signIn("13800000012", "123456")
        // With isVideoTask false, the first key-point video of the day adds 100 coins, to 300, and
        // stamps today's date. A second video that day gets 今日已领取 and no coins.
        AppConfig.isVideoTask = false
        open(VideoType.SPEAK_POINT, "考点精讲", points(), 0).get().plays("HSZG_QK/kd1011a.m3u8")
        waitFor { toast()?.startsWith("每日首次观看，考试币+100") == true }
        assertEquals(300, coins(10012))
        val store = AppTesting.server.store()
        assertEquals(LocalDate.now().toString(), synchronized(store) { store.accountById(10012).videoAwardDay })

        open(VideoType.SPEAK_POINT, "考点精讲", points(), 0).get().plays("HSZG_QK/kd1011a.m3u8")
        waitFor { toast() == "今日已领取" }
        assertEquals(300, coins(10012))
    }

    @Test
    fun thePracticeLinkOpensTheExamVideoPageOfThePoint() {
        AppTesting.signIn("13800000010", "123456")
        val screen = open(VideoType.SPEAK_POINT, "考点精讲", points(), 0).get()
        screen.plays("HSZG_QK/kd1011a.m3u8")
        // The practice link sets webType before starting WebViewActivity, and the loaded address
        // carries the point id 7001 as cptID.
        click(screen, "考点练习题（3）")
        assertEquals(WebType.EXAM_VIDEO, AppConfig.webType)
        val web = AppTesting.follow<WebViewActivity>()
        assertEquals("生命体征的测量", web.intent.getStringExtra("title"))
        val url = shadowOf(web.findViewById<WebView>(com.fenvatec.biz_base.R.id.web_view)).lastLoadedUrl
        assertTrue(url, url.contains("/h5/exam_video?") && url.contains("cptID=7001"))
    }

    @Test
    fun aSubjectWithoutFreeCoursesSaysSoAndCloses() {
        AppTesting.signIn("13800000013", "123456")
        val screen = open(VideoType.DEFAULT, "免费课程").get()
        // With no free content the screen finishes on its own and leaves a toast saying so.
        waitFor { screen.isFinishing }
        assertEquals("此科目下没有免费内容", toast())
    }

    private companion object {
        /**
         * Base of every play address; plays and the asserts join it with the relative path.
         */
        const val URL = "https://video.example/"
    }
}
