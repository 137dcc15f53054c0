/*
 * Plays a list of course videos with GSYVideoPlayer on ExoPlayer, picking the list from
 * AppConfig.videoType: knowledge points, old-exam sprint, sprint package, or free courses fetched
 * through the view model. onCreate injects the routed data, title and index, then runs initView,
 * initData and clickListener in that order. initData and the item click handler fill a
 * type-specific list, copy it into the shared videoMoList that the adapter displays, mark one item
 * as playing and request its play URL. Each URL reply sets up the player and restarts a
 * CountDownTimer that saves a watch log about once a minute. lastPlayIndex ties the playing flag,
 * the title and the log fields to one item.
 */
package com.fenvatec.biz_video

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.SpeakPointChild
import com.fenvatec.biz_base.entity.SprintOldChild
import com.fenvatec.biz_base.entity.SprintVideoChild
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.enum_.VideoType
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.DialogUtil
import com.fenvatec.biz_base.utils.ImageSpanUtils
import com.fenvatec.biz_video.api.FreeVideoListMo
import com.fenvatec.biz_video.api.VideoModel
import com.fenvatec.biz_video.databinding.VideoPlayActivityBinding
import com.fenvatec.biz_video.view.VideoComponent
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.SpanTool
import com.fenvatec.lib_common.util.ToastUtils
import com.fenvatec.lib_common.view.guideview.GuideBuilder
import com.zackratos.ultimatebarx.library.UltimateBarX
import me.jessyan.autosize.AutoSizeCompat
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager
import java.io.Serializable

class VideoPlayActivity: HiBaseActivity<VideoPlayActivityBinding>(){

    /**
     * Filled by HiRoute.inject and cast in initData to the list type matching AppConfig.videoType;
     * the DEFAULT type never reads it, so it may stay uninitialized there.
     */
    lateinit var data: Serializable

    /**
     * Read by initView for the toolbar, so it must be injected before initView runs or the
     * lateinit access throws.
     */
    lateinit var title: String//视频标题

    /**当前播放集数(考点、速成)*/
    @JvmField
    var index = 0

    /**
     * 当前播放集数
     */
    private var lastPlayIndex = 0

    /**
     * 考点知识点名称
     * 考点id
     * 用于跳转做题
     */
    private lateinit var knowledgeName: String
    private var knowledgeID: Int = 0

    /**
     * 定时日志计时器   1分钟记录一次
     */
    private var downTimer: CountDownTimer? = null

    private val viewModel: VideoModel by viewModels()

    /**
     * Read once when the activity is constructed; its appEName or appID goes with every view-model
     * request.
     */
    private val userInfo: UserLoginMo = UserManager.getInstance().getUserInfo()

    /**
     * The same instance is handed to VideoListAdapter, so handlers clear and refill it rather than
     * reassign it, then call notifyDataSetChanged.
     */
    private val videoMoList = mutableListOf<Any>()

    /**
     * Typed lists, one per video type; only the one matching AppConfig.videoType gets filled.
     */
    private val freeVideoList = mutableListOf<FreeVideoListMo>()
    private val speakList = mutableListOf<SpeakPointChild>()
    private val sprintList = mutableListOf<SprintOldChild>()
    private val sprintPackageList = mutableListOf<SprintVideoChild>()

    override fun initViewBinding(inflater: LayoutInflater): VideoPlayActivityBinding {
        return VideoPlayActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because initView reads title and initData reads data and
        // index; the player and cache managers are set on global factories before any setUp call.
        HiRoute.inject(this)
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
        GSYVideoType.setShowType(0)
        initView()
        initData()
        clickListener()
    }

    private fun initView() {
        mBinding.apply {
            tbBar.setTitle(title)
            player.apply {
                //隐藏标题
                titleTextView.visibility = View.GONE
                //隐藏返回键
                backButton.visibility = View.GONE
                //全屏
                fullscreenButton.setOnClickListener {
                    player.startWindowFullscreen(this@VideoPlayActivity, true, true)
                }
                setVideoAllCallBack(object : GSYSampleCallBack() {
                    // Saves a log when playback ends on its own, and shows the guide only while
                    // the practice button is visible, that is, when the finished knowledge point
                    // has test questions.
                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        saveVideoHistoryLog()
                        if (practice.isVisible) {
                            showGuide()
                        }
                    }
                })
                //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
                isAutoFullWithSize = false
                isReleaseWhenLossAudio = false
                //全屏动画是否使用3D视角
                isShowFullAnimation = true
                setIsTouchWiget(false) //触摸控件显示
                isLockLand = true
            }
            videoList.apply {
                layoutManager = LinearLayoutManager(this@VideoPlayActivity)
                adapter = VideoListAdapter(this@VideoPlayActivity, videoMoList)
            }
            examPoint.movementMethod = ScrollingMovementMethod.getInstance()
            teacherInfo.movementMethod = ScrollingMovementMethod.getInstance()
            teacherInfo.text = "暂无老师信息"
        }
    }

    //显示考点教学新手引导
    private fun showGuide() {
        // Highlights the practice button with padding around it; auto-dismiss is off, so the guide
        // stays up until VideoComponent's listener dismisses it, and each completed video builds a
        // new guide.
        val builder = GuideBuilder()
        val component = VideoComponent()
        builder.setTargetView(mBinding.practice)
            .setAlpha(150)
            .setHighTargetPaddingTop(20)
            .setHighTargetPaddingBottom(20)
            .setHighTargetPaddingLeft(16)
            .setHighTargetPaddingRight(16)
            .setAutoDismiss(false)
        builder.addComponent(component)
        val guide = builder.createGuide()
        guide.show(this)
        component.setListener {
            guide.dismiss()
        }
    }

    private fun initData() {
        // The award request is sent only for knowledge-point videos while AppConfig.isVideoTask is
        // false; every emission shows a centred toast with the +100 in the accent colour and the
        // task icon appended.
        if (!AppConfig.isVideoTask && AppConfig.videoType == VideoType.SPEAK_POINT) {
            viewModel.taskAward(userInfo.appEName).observe(this) {
                val builder = SpanTool.getBuilder("每日首次观看，考试币")
                    .append("+100")
                    .setForegroundColor(HiRes.getColor(R.color.color_accent))
                    .append("\n继续加油复习")
                    .append("icon_img")
                    .setResourceId(R.mipmap.icon_task_finish)
                    .create()
                ToastUtils.center(builder)
            }
        }
        when (AppConfig.videoType) {
            VideoType.SPEAK_POINT -> {
                speakList.clear()
                // The cast is unchecked, so a list of the wrong element type fails only when an
                // item is read.
                speakList.addAll(data as MutableList<SpeakPointChild>)
                speakList[index].isPlaying = true
                lastPlayIndex = index
                videoMoList.clear()
                videoMoList.addAll(speakList)
                val child = speakList[index]
                mBinding.practice.apply {
                    // The button text carries the question count, e.g. 12 questions gives
                    // "考点练习题（12）"; name and id are cached for the practice click handler.
                    if (child.knowledgeTestNum > 0) {
                        knowledgeName = child.summary
                        knowledgeID = child.id
                        this.visibility = View.VISIBLE
                        text = "考点练习题（${child.knowledgeTestNum}）"
                    } else {
                        this.visibility = View.GONE
                    }
                }
                // The last argument, 1 here and 3 in the old-exam branch, is the same value
                // saveVideoHistoryLog records as "type" for that list.
                getVideoUrl(child.videoID, child.summary, child.type, 1)
            }
            VideoType.SPRINT_OLD_EXAM -> {
                sprintList.clear()
                sprintList.addAll(data as MutableList<SprintOldChild>)
                sprintList[index].isPlaying = true
                lastPlayIndex = index
                videoMoList.clear()
                videoMoList.addAll(sprintList)
                val child = sprintList[index]
                getVideoUrl(child.videoID, child.videoName, child.type, 3)
            }
            VideoType.SPRINT_PACKAGE -> {
                sprintPackageList.clear()
                sprintPackageList.addAll(data as MutableList<SprintVideoChild>)
                sprintPackageList[index].isPlaying = true
                lastPlayIndex = index
                videoMoList.clear()
                videoMoList.addAll(sprintPackageList)
                // Only this branch notifies the adapter and scrolls, which brings the starting
                // item into view.
                mBinding.videoList.adapter?.notifyDataSetChanged()
                //滚动到指点播放位置
                mBinding.videoList.smoothScrollToPosition(index)
                val child = sprintPackageList[index]
                getSprintPackageVideoUrl(child.videoName, child.id)
            }
            VideoType.DEFAULT -> {
                // History is fetched first (6 is also the "type" logged for free videos) and
                // passed into the free-course request; a non-empty result always starts at item 0,
                // and an empty one shows a toast and closes the activity.
                viewModel.getVideoHistory(userInfo.appEName, 6).observe(this) { free ->
                    viewModel.freeCourseList(userInfo.appID, free).observe(this) {
                        if (it.size > 0) {
                            it[0].isPlaying = true
                            lastPlayIndex = 0
                            //赋值全局变量，便于记录日志
                            videoMoList.clear()
                            freeVideoList.clear()
                            freeVideoList.addAll(it)
                            videoMoList.addAll(it)
                            // initTabPager hides all three panels, so the list has to be made
                            // visible again right after.
                            initTabPager()
                            mBinding.apply {
                                videoList.visibility = View.VISIBLE
                                videoList.adapter?.notifyDataSetChanged()
                                ImageSpanUtils.videoKnowledgeSpan(
                                    this@VideoPlayActivity,
                                    it[0].knowledgeText,
                                    it[0].bookID,
                                    examPoint
                                )
                            }
                            getFreeVideoUrl(it[0].id)
                        } else {
                            ToastUtils.center("此科目下没有免费内容")
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun clickListener() {
        mBinding.apply {
            (videoList.adapter as VideoListAdapter).setListener {
                when (AppConfig.videoType) {
                    VideoType.SPEAK_POINT -> {
                        if (!isVip(speakList[it].type)) {
                            buyHint()
                            return@setListener
                        }
                        // The old flag is cleared before the new one is set, so clicking the
                        // playing item again leaves it flagged and reloads it; e.g. lastPlayIndex
                        // 2, click 5: item 2 false, item 5 true, lastPlayIndex 5.
                        speakList[lastPlayIndex].isPlaying = false
                        speakList[it].isPlaying = true
                        lastPlayIndex = it
                        videoMoList.clear()
                        videoMoList.addAll(speakList)
                        val child = speakList[it]
                        getVideoUrl(child.videoID, child.summary, child.type, 1)
                        practice.apply {
                            if (child.knowledgeTestNum > 0) {
                                knowledgeName = child.summary
                                knowledgeID = child.id
                                this.visibility = View.VISIBLE
                                text = "考点练习题（${child.knowledgeTestNum}）"
                            } else {
                                this.visibility = View.GONE
                            }
                        }
                        videoList.adapter?.notifyDataSetChanged()
                    }
                    VideoType.SPRINT_OLD_EXAM -> {
                        if (!isVip(sprintList[it].type)) {
                            buyHint()
                            return@setListener
                        }
                        sprintList[lastPlayIndex].isPlaying = false
                        sprintList[it].isPlaying = true
                        lastPlayIndex = it
                        videoMoList.clear()
                        videoMoList.addAll(sprintList)
                        val child = sprintList[it]
                        getVideoUrl(child.videoID, child.videoName, child.type, 3)
                        videoList.adapter?.notifyDataSetChanged()
                    }
                    VideoType.SPRINT_PACKAGE -> {
                        if (!AppConfig.isVip) {
                            buyHint()
                            return@setListener
                        }
                        sprintPackageList[lastPlayIndex].isPlaying = false
                        sprintPackageList[it].isPlaying = true
                        lastPlayIndex = it
                        videoMoList.clear()
                        videoMoList.addAll(sprintPackageList)
                        val child = sprintPackageList[it]
                        getSprintPackageVideoUrl(child.videoName, child.id)
                        videoList.adapter?.notifyDataSetChanged()
                    }
                    VideoType.DEFAULT -> {
                        freeVideoList[lastPlayIndex].isPlaying = false
                        freeVideoList[it].isPlaying = true
                        lastPlayIndex = it
                        // lastPlayIndex is already updated here because getFreeVideoUrl's observer
                        // reads the title through it when the URL arrives.
                        getFreeVideoUrl(freeVideoList[it].id)
                        videoMoList.clear()
                        videoMoList.addAll(freeVideoList)
                        videoList.adapter?.notifyDataSetChanged()
                        // Resets any earlier scrolling in examPoint before the new knowledge text
                        // is rendered.
                        examPoint.scrollTo(0, 0)
                        ImageSpanUtils.videoKnowledgeSpan(
                            this@VideoPlayActivity,
                            freeVideoList[it].knowledgeText,
                            freeVideoList[it].bookID,
                            examPoint
                        )
                    }
                    else -> {}
                }
            }
            // Every selection hides all panels through initTabPager, then shows the one for
            // position 0, 1 or 2; unselect and reselect do nothing.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    when (tab?.position) {
                        0 -> {
                            initTabPager()
                            videoList.visibility = View.VISIBLE
                        }
                        1 -> {
                            initTabPager()
                            examPoint.visibility = View.VISIBLE
                        }
                        2 -> {
                            initTabPager()
                            teacherInfo.visibility = View.VISIBLE
                        }
                        else -> Log.e(TAG, "selected tab error")
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    return
                }
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    return
                }
            })
            //客服
            customerService.setOnClickListener {
                QiYuHelper.qiYuKeFu(
                    this@VideoPlayActivity, "安卓原生视频播放", "学习咨询"
                )
            }
            videoFeedback.setOnClickListener {
                toast("该功能暂未开放")
            }
            practice.setOnClickListener {
                // The web type is set globally before routing, and the "title" and "cptID" keys
                // carry the cached knowledge point to the /base/web page.
                AppConfig.webType = WebType.EXAM_VIDEO
                val bundle = Bundle().apply {
                    putString("title", knowledgeName)//跳转给全局参数
                    putInt("cptID", knowledgeID)//跳转给全局参数
                }
                HiRoute.startActivity(this@VideoPlayActivity, bundle, "/base/web")
            }
        }
    }

    private fun isVip(type: Int): Boolean {
        // Type 0 marks a free item; any other type depends on AppConfig.isVip.
        return if (type == 0) true else AppConfig.isVip
    }

    private fun buyHint() {
        // The dialog's confirm action opens the /pay/pay route.
        DialogUtil.titleHint("提示", "购买", "该视频为vip视频，请先购买") {
            HiRoute.startActivity(this@VideoPlayActivity, "/pay/pay")
        }
    }

    /**
     * Hides the video list, exam point and teacher panels together; callers then show the one they
     * want.
     */
    private fun initTabPager() {
        mBinding.apply {
            videoList.visibility = View.GONE
            examPoint.visibility = View.GONE
            teacherInfo.visibility = View.GONE
        }
    }

    /**
     * 视频播放url
     */
    private fun getVideoUrl(videoID: String?, videoName: String, type: Int, videoType: Int) {
        // Every emission sets up the player with caching on, rebuilds the timer from the duration
        // in seconds (e.g. 125.5 becomes 125500 ms), starts playback and starts the timer.
        viewModel.getVideoUrl(userInfo.appEName, videoID, type, videoType).observe(this) { video ->
            mBinding.player.apply {
                setUp(video.playUrl, true, videoName)
                setDownTimer((video.duration.toFloat() * 1000).toLong())
                startPlayLogic()
                downTimer?.start()
            }
        }
    }

    /**
     * 速成视频播放url
     */
    private fun getSprintPackageVideoUrl(videoName: String, videoID: Int) {
        // Same flow as getVideoUrl, but the request takes the sprint package item id and the title
        // comes from the argument.
        viewModel.getSprintPackageVideoUrl(userInfo.appEName, videoID).observe(this) { pack ->
            mBinding.player.apply {
                setUp(pack.playUrl, true, videoName)
                setDownTimer((pack.duration.toFloat() * 1000).toLong())
                startPlayLogic()
                downTimer?.start()
            }
        }
    }

    /**
     * 免费视频播放地址
     */
    private fun getFreeVideoUrl(videoID: Int) {
        // The player title comes from freeVideoList at lastPlayIndex, so that index must point at
        // the requested video when the reply arrives.
        viewModel.getFreeVideoUrl(userInfo.appID, videoID).observe(this) { free ->
            mBinding.player.apply {
                setUp(free.playUrl, true, freeVideoList[lastPlayIndex].videoName)
                setDownTimer((free.duration.toFloat() * 1000).toLong())
                startPlayLogic()
                downTimer?.start()
            }
        }
    }

    /**
     * Builds the timer without starting it; callers start it after startPlayLogic.
     */
    private fun setDownTimer(maxTime: Long) {
        //取消之前的定时任务
        downTimer?.let {
            it.cancel()
            downTimer = null
        }
        //在视频时长基础上多留300毫秒
        downTimer = object : CountDownTimer(maxTime + 300, 1000) {
            var cursorTime = 0
            override fun onTick(millisUntilFinished: Long) {
                ++cursorTime
                if (cursorTime % 60 == 0) {
                    saveVideoHistoryLog()
                }
            }
            override fun onFinish() {
                saveVideoHistoryLog()
            }
        }
    }

    /**
     * 记录播放日志
     */
    fun saveVideoHistoryLog() {
        // Durations are sent in whole seconds by integer division of the player's milliseconds,
        // e.g. 125500 ms becomes 125.
        val map = LinkedHashMap<String, Any?>()
        map["appEName"] = userInfo.appEName
        map["durationSum"] = mBinding.player.duration / 1000
        //状态6为播放完成，此时按总时长记录
        if (mBinding.player.currentState == StandardGSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
            map["durationSee"] = mBinding.player.duration / 1000
        } else {
            map["durationSee"] = mBinding.player.currentPositionWhenPlaying / 1000
        }
        when (AppConfig.videoType) {
            VideoType.SPEAK_POINT -> {
                map["type"] = 1
                map["title"] = speakList[lastPlayIndex].summary
                map["videoID"] = speakList[lastPlayIndex].videoID
                map["bookID"] = speakList[lastPlayIndex].bookID
            }
            VideoType.SPRINT_OLD_EXAM -> {
                map["type"] = 3
                map["title"] = sprintList[lastPlayIndex].videoName
                map["videoID"] = sprintList[lastPlayIndex].videoID
            }
            // The size check covers a call before the free list has loaded, such as from
            // onDestroy; sprint-package videos fall to the else branch and send only appEName and
            // the two durations.
            VideoType.DEFAULT -> {
                if (freeVideoList.size > lastPlayIndex) {
                    map["type"] = 6
                    map["title"] = freeVideoList[lastPlayIndex].videoName
                    map["videoID"] = freeVideoList[lastPlayIndex].id.toString()
                    map["bookID"] = freeVideoList[lastPlayIndex].bookID
                }
            }
            else -> {}
        }
        // The map is sent even when no branch added any item fields.
        viewModel.saveVideoHistoryLog(map)
    }

    private fun showHintBar(flag: Boolean) {
        // fitWindow is applied to both the status bar and the navigation bar together.
        UltimateBarX.get(this).fitWindow(flag).apply {
            applyStatusBar()
            applyNavigationBar()
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps the player in step with the activity lifecycle; onResume resumes it.
        mBinding.player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.player.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled first so it cannot log again, then one final log is saved before
        // all GSY players are released.
        downTimer?.let {
            it.cancel()
            downTimer = null
        }
        saveVideoHistoryLog()
        GSYVideoManager.releaseAllVideos()
        //发送粘性事件
        HiDataBus.with("has_course_active").postStickyData(true)
        HiDataBus.with("has_active").postStickyData(true)
    }

    /**
     * 返回时对层级的处理
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // When the player is in window fullscreen, back only leaves fullscreen and the activity
        // stays.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        // Clearing the callback stops onAutoComplete from logging or showing the guide while the
        // activity closes.
        mBinding.player.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape turns off window fitting for the system bars and portrait turns it back on;
        // other orientations leave them unchanged.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> showHintBar(false)
            Configuration.ORIENTATION_PORTRAIT -> showHintBar(true)
            else -> {}
        }
    }

    override fun getResources(): Resources {
        // Density is converted again on every call so AutoSize's scaling is in place whenever
        // resources are read.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }
}
