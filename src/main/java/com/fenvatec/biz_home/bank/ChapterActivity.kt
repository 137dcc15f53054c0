/*
 * Shows the chapter list for the current user's subject in an expandable list, and opens chapter
 * practice or evaluation in a web page. onCreate builds the adapter over chapterMenuList, loads
 * the data, then attaches the button handlers. The activity refills that list in place and then
 * notifies the adapter, so the activity and the adapter share the same list object. Child taps and
 * the evaluation button both go through doExam after setting AppConfig.webType, and a confirmed
 * redo reloads the list.
 */
package com.fenvatec.biz_home.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.api.TestData
import com.fenvatec.biz_home.databinding.ChapterActivityBinding
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.ToastUtils

class ChapterActivity : HiBaseActivity<ChapterActivityBinding>() {

    private lateinit var chapterListAdapter: ChapterListAdapter

    private val viewModel: HomeModel by viewModels()
    /**
     * Read once when the activity is constructed; its appEName selects whose chapters are loaded
     * and reset.
     */
    private val userInfo: UserLoginMo = UserManager.getInstance().userInfo
    /**
     * Index of the most recently expanded group, or -1 until a group has been expanded.
     */
    private var lastGroupIndex = -1
    private val chapterMenuList = mutableListOf<TestData>()

    override fun initViewBinding(inflater: LayoutInflater): ChapterActivityBinding {
        return ChapterActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        clickListener()
    }

    private fun initView() {
        // Any Boolean posted under this key reloads the chapter list; the value itself is ignored.
        HiDataBus.with<Boolean>("has_chapter_active")
            .observerSticky(this, true) { b -> initData() }

        chapterListAdapter = ChapterListAdapter(this, chapterMenuList)
        mBinding.chapterList.setAdapter(chapterListAdapter)
        // Keep only one group expanded at a time
        mBinding.chapterList.setOnGroupExpandListener {
            // Example: expanding group 2 first stores 2; expanding group 5 then collapses 2 and
            // stores 5. Collapsing a group by hand does not reset the index, so expanding that
            // same group again collapses nothing.
            if (lastGroupIndex != -1) {
                if (lastGroupIndex != it) {
                    mBinding.chapterList.collapseGroup(lastGroupIndex)
                    lastGroupIndex = it
                }
            } else lastGroupIndex = it
        }
        mBinding.chapterList.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val nodeData = chapterMenuList[groupPosition].childs[childPosition]

            // 区分对应的操作类型：做章节的题
            AppConfig.webType = WebType.EXAM_CHAPTER
            doExam(nodeData)

            // Returning false leaves the click unhandled, so the list's default handling still
            // runs.
            false
        }
    }

    /**
     * The mode travels in AppConfig.webType, which each caller sets just before this call; the
     * bundle holds only the node's name and id.
     */
    private fun doExam(testData: TestData) {
        val bundle = Bundle()
        bundle.putString("title", testData.name)
        bundle.putInt("cptID", testData.id)
        HiRoute.startActivity(this, bundle, "/base/web")
    }

    private fun initData() {
        // The wait dialog is closed inside the observer once the list arrives.
        WaitDialog.show("")
        viewModel.cptList(userInfo.appEName).observe(this) {
            chapterMenuList.clear()
            // An empty result closes the screen with a toast instead of showing an empty list.
            if (it.size > 0) {
                chapterMenuList.addAll(it)
                chapterListAdapter.notifyDataSetChanged()
            } else {
                finish()
                ToastUtils.center("此科目下没有章节练习内容")
            }
            WaitDialog.dismiss()
        }
    }

    private fun clickListener() {
        // The handler is registered only if initView has already built the adapter, so onCreate
        // must call initView before this method.
        if (::chapterListAdapter.isInitialized) {
            chapterListAdapter.setClickListener(object : ChapterListAdapter.ChapterBtnClickListener {
                override fun clickListener(view: View, testData: TestData) {
                    when (view.id) {
                        R.id.btn_redo_chapter -> {
                            redoChapter(testData)
                        }
                        R.id.btn_view_evaluation -> {
                            AppConfig.webType = WebType.EXAM_EVALUATION
                            doExam(testData)
                        }
                    }
                }
            })
        }
    }

    private fun redoChapter(testData: TestData) {
        MessageDialog.show(
            "重新答题将会清除您的答题记录",
            "本节错题也将被清除，但是收藏、笔记依旧保留",
            "确定",
            "取消"
        ).setOkButtonClickListener { dialog, _ ->
            viewModel.redoCptTest(userInfo.appEName, testData.id).observe(this) { b ->
                dialog.dismiss()
                // A false result leaves the list as it was; only a successful reset reloads it.
                if (b) initData()
            }
            false
        }.setCancelButtonClickListener { baseDialog, _ ->
            baseDialog.dismiss()
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts true on these keys so their observers learn that this screen has closed.
        HiDataBus.with<Boolean>("has_active").postStickyData(true)

        HiDataBus.with<Boolean>("has_task_active").postStickyData(true)
    }
}
