/*
 * Shows sprint past-exam videos as chapters in an ExpandableListView. Items the user may watch
 * open a video player, and other items open a purchase prompt. initData first observes the user's
 * video history, then loads the chapter list, and merges the two through varySprintVideoHistory
 * into oldExamList, the list the adapter reads. lastGroupIndex is shared between the expand
 * listener and initData, so only one group stays open and that group is expanded again after a
 * reload. Each has_active value observed on HiDataBus runs initData again.
 */
package com.fenvatec.biz_home.course

import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.viewModels

import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.SprintOldChild
import com.fenvatec.biz_base.enum_.VideoType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.DialogUtil
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.api.SprintOldExamMo
import com.fenvatec.biz_home.databinding.SprintOldExamActivityBinding
import com.fenvatec.lib_common.util.HiDataBus

import java.io.Serializable

class SprintOldExamActivity : HiBaseActivity<SprintOldExamActivityBinding>() {

    private val viewModel by viewModels<HomeModel>()
    private val userInfo = UserManager.getInstance().userInfo
    /**
     * -1 means no group has been expanded yet. It is not reset when a group is collapsed.
     */
    private var lastGroupIndex = -1
    private val oldExamList = mutableListOf<SprintOldExamMo>()

    override fun initViewBinding(inflater: LayoutInflater): SprintOldExamActivityBinding {
        return SprintOldExamActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        clickListener()
    }

    private fun initView() {
        HiDataBus.with<Boolean>("has_active").observerSticky(this, true){
            initData()
        }
        val lvOldExamVideo = mBinding.speakList
        val adapter = SprintOldExamAdapter(this, oldExamList)
        lvOldExamVideo.setAdapter(adapter)
        /**解决上一个group和下一个group冲突问题*/
        lvOldExamVideo.setOnGroupExpandListener { groupPosition: Int ->
            if (lastGroupIndex != -1) {
                // Expanding a different group collapses the previous one: with group 0 open,
                // expanding group 2 collapses 0 and stores 2.
                if (lastGroupIndex != groupPosition) {
                    lvOldExamVideo.collapseGroup(lastGroupIndex)
                    lastGroupIndex = groupPosition
                }
            } else {
                lastGroupIndex = groupPosition
            }
        }
        /**子列表点击事件*/
        lvOldExamVideo.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val playListMo =
                oldExamList[groupPosition].data[childPosition] as SprintOldChild
            //判断是否为vip或视频是否为免费
            if (isVip(playListMo.type)) {
                AppConfig.videoType = VideoType.SPRINT_OLD_EXAM
                // The whole chapter's child list goes to the player along with the tapped index,
                // so playback starts at that item within its chapter.
                val bundle = Bundle()
                bundle.putSerializable("data", oldExamList[groupPosition].data as Serializable)
                bundle.putInt("index", childPosition)
                bundle.putString("title", "真题精讲")
                HiRoute.startActivity(this, bundle, "/video/play")
            } else {
                buyHint()
            }
            // Returning false leaves the click unconsumed.
            false
        }
    }

    /**
     * True when the item is free (type 0) or the user is a VIP.
     */
    private fun isVip(type: Int): Boolean {
        return type == 0 || AppConfig.isVip
    }

    private fun buyHint() {
        DialogUtil.titleHint(
            "提示",
            "购买",
            "该视频为vip视频，请先购买"
        ) { HiRoute.startActivity(this, "/pay/pay") }
    }

    private fun initData() {
        viewModel.getVideoHistory(userInfo.appEName, 3).observe(this) { history ->
            viewModel.chapterList(this, userInfo.appEName, userInfo.appID, 3)
                .observe(this) { list ->
                    oldExamList.clear()
                    oldExamList.addAll(viewModel.varySprintVideoHistory(list, history))
                    val lvOldExamVideo = mBinding.speakList
                    // Re-expands the group that was open before the list was replaced, so a reload
                    // keeps the user's place.
                    if (lastGroupIndex != -1) {
                        lvOldExamVideo.expandGroup(lastGroupIndex)
                    }
                    (lvOldExamVideo.expandableListAdapter as SprintOldExamAdapter).notifyDataSetChanged()
                }
        }
    }

    private fun clickListener() {
        mBinding.llDownload.setOnClickListener { toast("暂未开放，需讲义请联系在线客服老师") }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts a sticky true under has_course_active when this screen is destroyed.
        HiDataBus.with<Boolean>("has_course_active").postStickyData(true)
    }
}
