/*
 * Sprint tab page that fetches module open flags and a remaining-day count from
 * HomeModel.moduleOpenTime for the user's appEName. It draws the count on a 365-step progress view
 * and a styled text label. The three flags gate the sprint course, secret question and shorthand
 * entries. The flags start at 0, so each entry shows the "not open yet" toast until the result
 * arrives. The title bar opens the subject switch route and the QiYu customer service chat.
 */
package com.fenvatec.biz_home.sprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.SprintFragmentBinding
import com.fenvatec.biz_home.sprint.shorthand.ShorthandMenuActivity
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_common.util.SpanTool
import com.fenvatec.lib_common.util.ToastUtils
import com.zackratos.ultimatebarx.library.UltimateBarX

class SprintFragment: HiBaseFragment<SprintFragmentBinding>() {
    private val viewModel by viewModels<HomeModel>()
    /**
     * 0 means the module is closed; any other value lets its button open the page.
     */
    private var shorthandOpen = 0
    private var sprintOpen = 0
    private var testPaperOpen = 0
    private val userInfo = UserManager.getInstance().getUserInfo()
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SprintFragmentBinding {
        // Inflates without the container, so container and attachToRoot are ignored.
        return SprintFragmentBinding.inflate(inflater)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.tvTitle.text = "考前冲刺"
        UltimateBarX.with(this).transparent().applyStatusBar()
        UltimateBarX.addStatusBarTopPadding(binding.titleBar.rlTitleBar)
        initView()
        clickListener()
    }
    private fun initView(){
        viewModel.moduleOpenTime(userInfo.appEName).observe(viewLifecycleOwner) {
            shorthandOpen=it.shorthandOpen
            sprintOpen=it.sprintOpen
            testPaperOpen=it.testPaperOpen
            // A negative diffDate is drawn as 0, so -3 gives an empty bar out of 365 and the label
            // "0".
            binding.progress.maxProgress = 365f
            binding.progress.setProgress(if (it.diffDate < 0) 0f else it.diffDate)
            // The number is styled with setProportion(3f) and bold, then followed by the day unit
            // character.
            SpanTool.getBuilder(if (it.diffDate < 0) "0" else it.diffDate.toString())
                .setProportion(3f).setBold().append("天").into(binding.tvDay)
        }
    }
    private fun clickListener(){
        binding.sprintCourse.setOnClickListener {
            // The flags are read at click time, so each tap uses the most recent moduleOpenTime
            // result.
            if(sprintOpen==0){
                ToastUtils.center("该功能暂未开放，敬请期待~  \n详情可直接咨询在线客服老师")
            }else{
                startActivity(SprintPackageActivity::class.java)
            }
        }
        binding.secretQuestion.setOnClickListener {
            if(testPaperOpen==0){
                ToastUtils.center("该功能暂未开放，敬请期待~  \n详情可直接咨询在线客服老师")
            }else{
                startActivity(SecretQuestionActivity::class.java)
            }
        }
        binding.shorthand.setOnClickListener {
            if(shorthandOpen==0){
                ToastUtils.center("该功能暂未开放，敬请期待~  \n详情可直接咨询在线客服老师")
            }else{
                startActivity(ShorthandMenuActivity::class.java)
            }
        }
        binding.titleBar.apply {
            tvSwitchSubject.setOnClickListener {
                val bundle = Bundle()
                // Routes to the subject switch page with the "callback" flag set to true.
                bundle.putBoolean("callback", true)
                HiRoute.startActivity(mActivity,bundle, "/account/subject")
            }
            customerService.setOnClickListener {
                // Opens the QiYu customer service chat, passing a source label for this page and
                // the chat title.
                QiYuHelper.qiYuKeFu(mActivity, "安卓原生冲刺页面在线客服", "在线客服")
            }
        }
    }
    override fun getPageName(): String {
        return "fragment_pager_sprint"
    }
}
