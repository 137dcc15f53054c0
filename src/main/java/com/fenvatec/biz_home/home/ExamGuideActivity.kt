/*
 * Shows an expandable exam guide menu and opens a chosen entry in a web screen. onCreate builds
 * the adapter over menuList before initData loads it, because the observer fills menuList in place
 * and then notifies the adapter. A child click looks up the entry ID in the same menuList, fetches
 * its description, and routes to /base/web with the result. A wait dialog covers each load and is
 * dismissed when that result arrives.
 */
package com.fenvatec.biz_home.home

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.api.ExamGuideMenuMo
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.ExamGuideActivityBinding

class ExamGuideActivity : HiBaseActivity<ExamGuideActivityBinding>() {
    private val viewModel by viewModels<HomeModel>()

    private val menuList: MutableList<ExamGuideMenuMo> = mutableListOf()
    /**
     * This is read once, when the activity object is constructed, and its appEName is sent with
     * both requests.
     */
    private val userInfo = UserManager.getInstance().userInfo

    private lateinit var examGuideAdapter: ExamGuideAdapter

    override fun initViewBinding(inflater: LayoutInflater): ExamGuideActivityBinding {
        return ExamGuideActivityBinding.inflate(inflater);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first so that examGuideAdapter is set before the menu observer can
        // call notifyDataSetChanged.
        initView()
        initData()
    }

    private fun initView() {
        examGuideAdapter = ExamGuideAdapter(this, menuList)
        mBinding.examGuideList.setAdapter(examGuideAdapter)
        // Keep only the newly expanded group open
        mBinding.examGuideList.setOnGroupExpandListener { i ->
                val count: Int = mBinding.examGuideList.expandableListAdapter.groupCount
                // For example, expanding group 2 of 4 collapses groups 0, 1 and 3.
                for (j in 0 until count) {
                    if (j != i) {
                        mBinding.examGuideList.collapseGroup(j)
                    }
                }
            }
        mBinding.examGuideList.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            this.examContent(menuList[groupPosition].childs[childPosition].ID)
            // Returning false leaves the click unconsumed.
            false
        }
    }

    private fun initData() {
        WaitDialog.show("")
        viewModel.examMenu(userInfo.appEName).observe(this, Observer {
            // Clearing before adding makes a repeated emission replace the menu instead of
            // appending to it.
            menuList.clear()
            menuList.addAll(it)
            examGuideAdapter.notifyDataSetChanged()
            WaitDialog.dismiss()
        })
    }

    private fun examContent(id: String) {
        WaitDialog.show("")
        viewModel.examDesc(userInfo.appEName, id).observe(this, Observer {
            val bundle = Bundle()
            bundle.putString("title", it.title)
            // The description content goes under the url key, so the web route receives it as its
            // url.
            bundle.putString("url", it.content)
            AppConfig.webType = WebType.DEFAULT
            // The dialog is dismissed only after the route is started.
            HiRoute.startActivity(this, bundle, "/base/web")
            WaitDialog.dismiss()
        })
    }
}
