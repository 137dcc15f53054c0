/*
 * Second level of the sprint package screen: lists the video names of the children passed in by
 * SprintPackageActivity and, on a tap, either asks a non-VIP user to buy or opens the video player
 * route. onCreate calls initView first because it sets the title and installs the adapter that
 * initData notifies and clickListener casts. The data list is shared with the adapter and filled
 * once from the intent.
 */
package com.fenvatec.biz_home.sprint

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.SprintVideoChild
import com.fenvatec.biz_base.enum_.VideoType
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.DialogUtil
import com.fenvatec.biz_home.databinding.SprintSecPackageActivityBinding
import com.fenvatec.biz_home.enum_.SprintEnum

import java.io.Serializable

class SprintSecPackageActivity : HiBaseActivity<SprintSecPackageActivityBinding>(){

    private val data = mutableListOf<SprintVideoChild>()

    private lateinit var title : String

    override fun initViewBinding(inflater: LayoutInflater): SprintSecPackageActivityBinding {
        return SprintSecPackageActivityBinding.inflate(inflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        clickListener()
    }

    private fun initView(){
        // toString turns a missing extra into the text "null" instead of leaving the lateinit
        // title unset.
        title = intent.getStringExtra("title").toString()
        mBinding.tbBar.setTitle(title)
        mBinding.sprintList.layoutManager = LinearLayoutManager(this)
        mBinding.sprintList.adapter = SprintListAdapter(this, SprintEnum.SPRINT_PACKAGE_SEC,data)
    }

    private fun initData(){
        // Unchecked cast of the list that SprintPackageActivity put under "data"; the adapter sees
        // it only after the copy and the notify below.
        val lists = intent.getSerializableExtra("data") as List<SprintVideoChild>
        data.clear()
        data.addAll(lists)
        mBinding.sprintList.adapter?.notifyDataSetChanged()
    }

    private fun clickListener(){
        (mBinding.sprintList.adapter as SprintListAdapter).setListener(object : PositionListener{
            override fun clickListener(position: Int) {
                // VIP status is checked on every tap, not once at screen start.
                if (!AppConfig.isVip) {
                    //非会员付款
                    DialogUtil.titleHint("提示", "购买", "该视频为vip视频，请先购买", {
                        // The dialog's confirm action opens the "/pay/pay" route, and the return
                        // below keeps the player from opening.
                        HiRoute.startActivity(this@SprintSecPackageActivity,"/pay/pay")
                    })
                    return
                }
                AppConfig.videoType = VideoType.SPRINT_PACKAGE
                val bundle = Bundle()
                // The whole child list is sent with the tapped index, so tapping the third row
                // sends index 2 along with every video.
                bundle.putSerializable("data",data as Serializable)
                bundle.putInt("index",position)
                // The player title is this fixed string, not the menu title received in the
                // intent.
                bundle.putString("title","考前冲刺")
                HiRoute.startActivity(this@SprintSecPackageActivity,bundle,"/video/play")
            }
        })
    }
}
