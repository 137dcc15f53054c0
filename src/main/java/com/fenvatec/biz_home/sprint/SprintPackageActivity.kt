/*
 * Top level of the sprint package screen: fetches video menus for the logged-in user's app, lists
 * each menu name, and opens SprintSecPackageActivity for the tapped menu. The data list is shared
 * with the adapter, so the observer refills it in place and then notifies. onCreate runs initView
 * before clickListener because clickListener casts the adapter that initView installs.
 */
package com.fenvatec.biz_home.sprint

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.SprintVideoList
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.SprintPackageActivityBinding
import com.fenvatec.biz_home.enum_.SprintEnum

import java.io.Serializable

class SprintPackageActivity : HiBaseActivity<SprintPackageActivityBinding>() {

    private val viewModel : HomeModel by viewModels()
    /**
     * User info is read once, when the activity is constructed, and supplies the appID and
     * appEName for the request.
     */
    private val userInfo : UserLoginMo = UserManager.getInstance().getUserInfo()
    private val data = mutableListOf<SprintVideoList>()

    override fun initViewBinding(inflater: LayoutInflater): SprintPackageActivityBinding {
        return SprintPackageActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        clickListener()
    }


    private fun initView() {
        mBinding.sprintList.layoutManager = LinearLayoutManager(this)
        mBinding.sprintList.adapter = SprintListAdapter(this,SprintEnum.SPRINT_PACKAGE,data)
    }

    private fun initData() {
        // Each emission replaces the whole list, and the observer is bound to this activity's
        // lifecycle.
        viewModel.videoList(userInfo.appID,userInfo.appEName).observe(this, {
            data.clear()
            data.addAll(it)
            mBinding.sprintList.adapter?.notifyDataSetChanged()
        })
    }

    /**
     * Fails with a cast error if initView has not yet installed a SprintListAdapter.
     */
    private fun clickListener(){
        (mBinding.sprintList.adapter as SprintListAdapter).setListener(object : PositionListener{
            override fun clickListener(position: Int) {
                val intent = Intent(this@SprintPackageActivity,SprintSecPackageActivity::class.java)
                intent.putExtra("title",data[position].menuName)
                // The "title" and "data" keys must match what SprintSecPackageActivity reads; the
                // child list is passed as a Serializable extra.
                intent.putExtra("data",data[position].child as Serializable)
                startActivity(intent)
            }
        })
    }
}
