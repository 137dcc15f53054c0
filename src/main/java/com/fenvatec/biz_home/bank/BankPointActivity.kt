/*
 * Shows one of three per-user question lists (wrong answers, favourites or notes), chosen by the
 * ExamEnum passed in the launch bundle. onCreate must read pointType before initView, because the
 * title, the delete-all button and the adapter all depend on it. Each load shows a wait dialog,
 * asks the view model for the matching list and hands the result to upDate. upDate refills the one
 * list shared with the adapter and closes the dialog. Removing an item or clearing all wrong
 * answers runs initData again to reload the list.
 */
package com.fenvatec.biz_home.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.DialogUtil
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.ExamEnum
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.api.UserDoExamMo
import com.fenvatec.biz_home.databinding.BankPointActivityBinding

class BankPointActivity : HiBaseActivity<BankPointActivityBinding>() {
    /**
     * Set once in onCreate from the launch bundle; read by every later branch.
     */
    private lateinit var pointType: ExamEnum

    private val viewModel by viewModels<HomeModel>()

    //帐号信息
    private val userInfo = UserManager.getInstance().userInfo

    /**
     * The adapter holds this same list instance, so it is changed in place rather than replaced.
     */
    private val doExamList = mutableListOf<UserDoExamMo>()

    override fun initViewBinding(inflater: LayoutInflater): BankPointActivityBinding {
        return BankPointActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key yields null, and casting null to the non-null ExamEnum throws
        // here.
        pointType = intent.getBundleExtra("bundle")?.getSerializable("pointType") as ExamEnum
        initView()
        initData()
        clickListener()
    }

    private fun initView() {
        mBinding.tbBar.setTitle(
            when (pointType) {
                ExamEnum.ERROR -> "错题集"
                ExamEnum.COLLECT -> "收藏"
                ExamEnum.NOTES -> "我的笔记"
            }
        )
        if (pointType == ExamEnum.ERROR) {
            mBinding.tvAllDel.visibility = View.VISIBLE
        } else {
            mBinding.tvAllDel.visibility = View.GONE
        }
        //初始化列表
        mBinding.recycler.run {
            layoutManager = LinearLayoutManager(this@BankPointActivity)
            adapter = ExamListAdapter(this@BankPointActivity, pointType, doExamList)
        }
    }

    private fun initData() {
        // Closed only in upDate, so the dialog stays up until a list result arrives.
        WaitDialog.show("")
        when (pointType) {
            ExamEnum.ERROR -> {//错题列表
                viewModel.errorTestList(userInfo.appEName).observe(this) {
                    upDate(it)
                }
            }
            ExamEnum.COLLECT -> {//收藏列表
                viewModel.testFavList(userInfo.appEName).observe(this) {
                    upDate(it)
                }
            }
            ExamEnum.NOTES -> {//笔记列表
                viewModel.testNoteList(userInfo.appEName).observe(this) {
                    upDate(it)
                }
            }
        }
    }

    private fun upDate(data: List<UserDoExamMo>) {
        if (data.isEmpty()) {
            mBinding.tvNoData.visibility = View.VISIBLE
        } else {
            mBinding.tvNoData.visibility = View.GONE
        }
        // Clear and refill rather than reassign, so the adapter keeps seeing current data.
        doExamList.clear()
        doExamList.addAll(data)
        mBinding.recycler.adapter?.notifyDataSetChanged()
        WaitDialog.dismiss()
    }

    /**
     * Must run after initView, since the cast assumes recycler.adapter is already an
     * ExamListAdapter.
     */
    private fun clickListener() {
        (mBinding.recycler.adapter as ExamListAdapter).setListener { view, position ->
            val doExam = doExamList[position]
            if (view?.id == R.id.remove_exam) {
                val map = mutableMapOf<String, Any>()
                // Per-list type code for the delete request; removing a wrong answer sends 1, the
                // same code errorAllDel gets below.
                map["type"] = when (pointType) {
                    ExamEnum.ERROR -> 1
                    ExamEnum.COLLECT -> 3
                    ExamEnum.NOTES -> 2
                }
                map["appEName"] = userInfo.appEName
                map["cptID"] = doExam.cptID
                map["testID"] = doExam.testID
                map["childID"] = doExam.childID
                // Any result of the delete triggers a full reload, which shows the wait dialog
                // again.
                viewModel.deleteTest(map).observe(this) {
                    initData()
                }
            } else {
                // The list kind is stored in the global AppConfig, not in the bundle; only
                // allTestID travels with the route.
                AppConfig.webType = when (pointType) {
                    ExamEnum.ERROR -> WebType.EXAM_ERROR
                    ExamEnum.COLLECT -> WebType.EXAM_COLLECT
                    ExamEnum.NOTES -> WebType.EXAM_NOTES
                }
                val bundle = Bundle().apply {
                    putInt("cptID", doExam.allTestID)
                }
                HiRoute.startActivity(this, bundle, "/base/web")
            }
        }
        // The button is visible only for the ERROR list, so this always clears wrong answers after
        // the user confirms.
        mBinding.tvAllDel.setOnClickListener {
            DialogUtil.titleHint(
                "提示", "该操作会删除全部错题，并无法恢复\n确认要删除全部错题吗？"
            ) {
                viewModel.errorAllDel(1, userInfo.appEName).observe(this) {
                    initData()
                }
            }
        }
    }
}
