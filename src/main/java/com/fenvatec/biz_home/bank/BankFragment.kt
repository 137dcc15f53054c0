/*
 * Shows the question-bank summary for the logged-in user's subject: HomeModel.bankStatistics
 * supplies counts, rates, progress values and a validity time, which fill the text views and
 * progress bars, and a non-empty validity time marks the bank as VIP. Loading runs when the view
 * is created and again whenever the "has_active" bus event is observed, with a wait dialog shown
 * until the result arrives. Click handlers open the chapter, past-paper, mock, guide, note, error
 * and collection screens, the web page and subject switching. Some handlers first write shared
 * AppConfig fields. The customer-service session is logged out when the fragment is destroyed.
 */
package com.fenvatec.biz_home.bank

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.api.ExamEnum
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.BankFragmentBinding
import com.fenvatec.biz_home.home.ExamGuideActivity
import com.fenvatec.biz_home.mock.MockActivity
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_common.util.HiDataBus
import com.zackratos.ultimatebarx.library.UltimateBarX
import java.text.DecimalFormat

//我的题库页面相关逻辑处理
class BankFragment :HiBaseFragment<BankFragmentBinding>(){
    private val viewModel by viewModels<HomeModel>()
    /**
     * Read once when the fragment is constructed; its appEName keys every statistics request this
     * fragment makes.
     */
    private val userInfo: UserLoginMo = UserManager.getInstance().userInfo

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): BankFragmentBinding {
        return BankFragmentBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.titleBar.tvTitle.text = "我的题库"
        UltimateBarX.with(this).transparent().applyStatusBar()
        UltimateBarX.addStatusBarTopPadding(binding!!.titleBar.rlTitleBar)
        // The Boolean carried by the event is ignored; any delivery simply repeats the full load.
        HiDataBus.with<Boolean>("has_active").observerSticky(viewLifecycleOwner,true, Observer {
            initData()
        })
        initData()
        clickListener()

    }
    private fun initData(){
        val binding = binding!!
        // Shown before each request and dismissed only at the end of the observer below.
        WaitDialog.show("")
        viewModel.bankStatistics(userInfo.appEName).observe(viewLifecycleOwner,{res ->
            binding.examTotal.text = res.testSum.toString()
            binding.tvProgress.text = res.finishSum.toString()
            binding.rightRate.text = res.rightPercent
            // Percent of chapters practised, at most one decimal: 3 of 8 chapters gives "37.5%", 1
            // of 3 gives "33.3%"; a subject without chapters gives "0%".
            binding.finishRate.text = DecimalFormat("0.#").format(if (res.cptSum == 0) 0f else res.cptDoTestNum * 100f / res.cptSum).toString() + "%"
            // The maximum is set before the progress so the new value is not limited by the
            // previous maximum.
            binding.progress.setMaxProgress(res.testSum)
            binding.progress.setProgress(res.finishSum)
            // For a standard ProgressBar, setting progress first could clamp it: with an old max
            // of 0, progress would stay 0.
            binding.chapterProgress.max = res.cptSum
            binding.chapterProgress.progress = res.cptDoTestNum
            binding.lnztProgress.max = res.pastSum
            binding.lnztProgress.progress = res.pastDoTestNum

            // The same validity time is shown for the chapter, past-paper and mock sections.
            binding.tvChapterTime.text = res.validTime
            binding.tvLnztTime.text =res.validTime
            binding.tvMockTime.text = res.validTime

            // Stored in the shared AppConfig so the mock handler below passes the latest value; an
            // empty string means not VIP.
            AppConfig.isBankVip = res.validTime.isNotEmpty()

            // The three "open" labels are visible only for VIP.
            if (AppConfig.isBankVip){
                binding.tvLnztOpenStatus.visibility = View.VISIBLE
                binding.tvChapterOpenStauts.visibility = View.VISIBLE
                binding.tvMockOpenStatus.visibility = View.VISIBLE
            }else{
                binding.tvLnztOpenStatus.visibility = View.GONE
                binding.tvChapterOpenStauts.visibility = View.GONE
                binding.tvMockOpenStatus.visibility = View.GONE
            }

            WaitDialog.dismiss()
        })
    }

    /**
     * 点击事件
     */
    private fun clickListener() {
        binding!!.clChapter.setOnClickListener {
            startActivity(ChapterActivity::class.java)
        }

        binding!!.clFreeTest.setOnClickListener {
            // The free-test and past-paper handlers both write AppConfig.webType, so the last
            // click decides its value.
            AppConfig.webType = WebType.EXAM_FREE
            HiRoute.startActivity(mActivity,"/base/web")
        }

        binding!!.clLnzt.setOnClickListener {
            AppConfig.webType = WebType.EXAM_LNZT
            startActivity(ExamMenuActivity::class.java)
        }

        binding!!.clMock.setOnClickListener {
            val intent =Intent(mActivity,MockActivity::class.java)
            // Passes the VIP state from the most recent statistics result, or the prior AppConfig
            // value if none has arrived yet.
            intent.putExtra("isVip",AppConfig.isBankVip)
            startActivity(intent)
        }

        binding!!.clExamGuide.setOnClickListener {
            startActivity(ExamGuideActivity::class.java)
        }

        binding!!.llNotes.setOnClickListener {
            //调用跳转activity方法
            val bundle=Bundle()
            // The note, error and collection handlers differ only in this ExamEnum value. The
            // value sits in a Bundle nested under the "bundle" extra, so the receiver must unwrap
            // both levels.
            bundle.putSerializable("pointType",ExamEnum.NOTES)
            //跳转页面
            val intent=Intent(mActivity,BankPointActivity::class.java)
            intent.putExtra("bundle",bundle)
            startActivity(intent)
        }

        binding!!.llError.setOnClickListener {
            val bundle =Bundle()
            //调用跳转activity方法
            bundle.putSerializable("pointType",ExamEnum.ERROR)
            //跳转页面
            val intent = Intent(mActivity,BankPointActivity::class.java)
            intent.putExtra("bundle",bundle)
            startActivity(intent)
        }

        binding!!.llCollect.setOnClickListener {
            //调用跳转activity方法
            val bundle = Bundle()
            bundle.putSerializable("pointType",ExamEnum.COLLECT)
            //跳转页面
            val intent = Intent(mActivity,BankPointActivity::class.java)
            intent.putExtra("bundle",bundle)
            startActivity(intent)
        }

        binding!!.titleBar.tvSwitchSubject.setOnClickListener {
            val bundle = Bundle()
            // Sends a "callback" flag of true to the subject route.
            bundle.putBoolean("callback",true)
            HiRoute.startActivity(mActivity, bundle, "/account/subject")
        }

        binding!!.titleBar.customerService.setOnClickListener {
            QiYuHelper.qiYuKeFu(mActivity,"安卓原生题库页面在线客服","在线客服")
        }

    }

    /**
     * Logout happens in onDestroy, not onDestroyView, so it follows the fragment's life rather
     * than its view's.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 七鱼取消注册登陆
        QiYuHelper.logout()
    }

    override fun getPageName(): String {
        return "fragment_pager_bank"
    }
}
