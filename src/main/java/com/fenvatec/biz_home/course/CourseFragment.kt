/*
 * Lists the courses for the current user's subject in a single list, reloading them in place when
 * the sticky "has_course_active" event arrives. The title bar sits under a transparent status bar,
 * and its buttons open the subject picker or the online customer service chat. Data flows from the
 * view model's courseMenu into a shared list that the adapter reads.
 */
package com.fenvatec.biz_home.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.api.CourseListMo
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.CourseFragmentBinding
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_common.util.HiDataBus
import com.zackratos.ultimatebarx.library.UltimateBarX

class CourseFragment : HiBaseFragment<CourseFragmentBinding>() {

    private val viewModel: HomeModel by viewModels()
    private val userInfo = UserManager.getInstance().getUserInfo()

    private val courseList = ArrayList<CourseListMo>()

    override fun getPageName(): String = "fragment_pager_course"

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): CourseFragmentBinding =
        CourseFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleBar.tvTitle.text = "课程"

        // The status bar is made transparent, and the title bar then gets top padding so its
        // content is not drawn under it.
        UltimateBarX.with(this)
            .transparent()
            .applyStatusBar()

        UltimateBarX.addStatusBarTopPadding(binding.titleBar.rlTitleBar)

        // Bound to the view lifecycle, so the reload stops once the fragment's view is destroyed.
        HiDataBus.with("has_course_active").observerSticky(viewLifecycleOwner, true) {
            initData()
        }

        initView()
        initData()
        clickListener()
    }

    private fun initView() {
        binding.recycler.run {
            layoutManager = LinearLayoutManager(mActivity)
            // The adapter keeps a reference to courseList, which initData refills in place. It
            // also receives the subject's display name.
            adapter = CourseListAdapter(mActivity, courseList, userInfo.appCName)
        }
    }

    private fun initData() {
        WaitDialog.show("")
        // Each result replaces the whole list and closes the wait dialog opened just above.
        viewModel.courseMenu(userInfo.appEName).observe(viewLifecycleOwner) {
            courseList.clear()
            courseList.addAll(it)
            binding.recycler.adapter?.notifyDataSetChanged()
            WaitDialog.dismiss()
        }
    }

    private fun clickListener() {
        binding.titleBar.run {
            tvSwitchSubject.setOnClickListener {
                val bundle = Bundle()
                // Asks the subject screen, through the "callback" flag, to run in its callback
                // mode rather than as a plain start.
                bundle.putBoolean("callback", true)
                HiRoute.startActivity(mActivity, bundle, "/account/subject")
            }
            customerService.setOnClickListener {
                QiYuHelper.qiYuKeFu(mActivity, "安卓原生课程页面在线客服", "在线客服")
            }
        }
    }

}
