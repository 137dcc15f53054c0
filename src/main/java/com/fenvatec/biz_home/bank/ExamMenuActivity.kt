/*
 * Shows a two-level exam menu: a group list and, after a group is tapped, the child list for that
 * group, with a child tap opening the web page route for that item. The data comes from the view
 * model, as past exams or as mock tests depending on the app's web type, and is reloaded whenever
 * the sticky "has_chapter_active" event is delivered. Both lists are backed by in-place lists
 * shared with their adapters, and lastMenuIndex decides which level a reload refreshes and which
 * one is shown. The back key first returns from the child level to the group level, and only then
 * posts "has_active" and closes.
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
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.api.TestData
import com.fenvatec.biz_home.databinding.ExamMenuActivityBinding
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.ToastUtils

class ExamMenuActivity : HiBaseActivity<ExamMenuActivityBinding>() {

    private val viewModel: HomeModel by viewModels()
    /**
     * Read once when the activity is constructed; its appEName selects the subject for both list
     * requests.
     */
    private val userInfo = UserManager.getInstance().getUserInfo()

    /**
     * -1 means the group level is showing; any other value is the position of the tapped group
     * whose children are showing. A group tap sets it and the back key resets it.
     */
    private var lastMenuIndex = -1

    /**
     * Both lists are handed to their adapters by reference, so they are only cleared and refilled,
     * then followed by notifyDataSetChanged.
     */
    private val groupMenuList = ArrayList<TestData>()
    private val childMenuList = ArrayList<TestData>()

    override fun initViewBinding(inflater: LayoutInflater): ExamMenuActivityBinding =
        ExamMenuActivityBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initData()
        clickListener()
    }

    private fun initView() {
        // Each delivery of this sticky event runs the whole load again, including the wait dialog.
        HiDataBus.with("has_chapter_active").observerSticky(this, true) {
            initData()
        }

        mBinding.run {
            tbBar.setTitle(if (AppConfig.webType == WebType.EXAM_LNZT) "历年真题" else "模拟试题")

            groupList.layoutManager = LinearLayoutManager(this@ExamMenuActivity)
            groupList.adapter = ExamGroupAdapter(this@ExamMenuActivity, groupMenuList)

            childList.layoutManager = LinearLayoutManager(this@ExamMenuActivity)
            childList.adapter = ExamChildAdapter(this@ExamMenuActivity, childMenuList)
        }
    }

    private fun initData() {
        WaitDialog.show("")
        val binding = mBinding

        if (AppConfig.webType == WebType.EXAM_LNZT) {
            viewModel.pastTestList(userInfo.appEName).observe(this@ExamMenuActivity) { list ->
                if (list.size > 0) {
                    examListUpdate(binding, list)
                } else {
                    WaitDialog.dismiss()
                    ToastUtils.center("此科目下没有历年真题")
                    finish()
                }
            }
        } else {
            viewModel.simulateTestList(userInfo.appEName).observe(this@ExamMenuActivity) { list ->
                examListUpdate(binding, list)
            }
        }
    }

    private fun examListUpdate(binding: ExamMenuActivityBinding, data: List<TestData>) {
        // Hides both lists so that only the level chosen below becomes visible.
        initList()

        when (lastMenuIndex) {
            -1 -> {
                groupMenuList.clear()
                groupMenuList.addAll(data)
                binding.groupList.visibility = View.VISIBLE
                binding.groupList.adapter?.notifyDataSetChanged()
            }
            else -> {
                childMenuList.clear()
                // Reloads keep the user's level: with lastMenuIndex 2, the children of data[2] are
                // shown while groupMenuList keeps its earlier contents. The data must hold more
                // than lastMenuIndex entries.
                childMenuList.addAll(data[lastMenuIndex].childs)
                binding.childList.visibility = View.VISIBLE
                binding.childList.adapter?.notifyDataSetChanged()
            }
        }
        WaitDialog.dismiss()
    }

    private fun clickListener() {
        val binding = mBinding

        (binding.groupList.adapter as ExamGroupAdapter).run {
            setListener {
                val menu = groupMenuList[it]
                childMenuList.clear()
                childMenuList.addAll(menu.childs)
                // Stored so that a later reload refreshes this group's children instead of the
                // group list.
                lastMenuIndex = it

                initList()

                binding.childList.visibility = View.VISIBLE
                binding.childList.adapter?.notifyDataSetChanged()
            }
        }

        (binding.childList.adapter as ExamChildAdapter).run {
            setListener {
                val bundle = Bundle()
                val menu = childMenuList[it]
                bundle.putString("title", menu.name)
                bundle.putInt("cptID", menu.id)
                // The web route receives the child's name as its title and its id under "cptID".
                HiRoute.startActivity(this@ExamMenuActivity, bundle, "/base/web")
            }
        }
    }

    private fun initList() {
        mBinding.run {
            groupList.visibility = View.GONE
            childList.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // A visible child list means the user is one level down, so back returns to the group
        // level without reloading.
        if (mBinding.childList.visibility == View.VISIBLE) {
            lastMenuIndex = -1
            initList()
            mBinding.groupList.visibility = View.VISIBLE
        } else {
            HiDataBus.with("has_active").postStickyData(true)
            finish()
        }
    }

}
