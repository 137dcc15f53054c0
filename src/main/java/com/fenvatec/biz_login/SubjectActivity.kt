/*
 * Lets the user pick a subject from a two-level menu of ClassListMo entries, with a third list for
 * entries that carry an applist. onCreate reads the callback flag and binds three RecyclerViews to
 * mutable lists. It then observes the view model's subject list to fill the left menu and wires
 * tap listeners. Taps either drill into a list or save the choice. Saving stores the chosen class
 * through the view model, updates UserManager's user info, then opens the home route.
 */
package com.fenvatec.biz_login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_login.adapter.LeftSubjectAdapter
import com.fenvatec.biz_login.adapter.RightSubjectAdapter
import com.fenvatec.biz_login.adapter.SubjectAdapter
import com.fenvatec.biz_login.api.ClassListMo
import com.fenvatec.biz_login.api.LoginModel
import com.fenvatec.biz_login.databinding.SubjectActivityBinding

class SubjectActivity : HiBaseActivity<SubjectActivityBinding>() {
    private val viewModel: LoginModel by viewModels()

    /**
     * Filled from the intent by HiRoute.inject. When true, a back press may close the screen;
     * otherwise the user is kept here until they choose.
     */
    @Autowired
    @JvmField
    var callback = false

    override fun initViewBinding(inflater: LayoutInflater): SubjectActivityBinding =
        SubjectActivityBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiRoute.inject(this)
        initView()
        initData()
        // Must run after initView, because it casts the adapters that initView assigns.
        clickListener()
    }

    /**
     * -1 means no left entry has been highlighted yet.
     */
    private var lastLeftIndex = -1

    /**
     * The adapters receive these list objects directly, so they are cleared and refilled in place
     * rather than replaced, and changes appear after notifyDataSetChanged.
     */
    private val leftMenu = mutableListOf<ClassListMo>()
    private val rightMenu = mutableListOf<ClassListMo>()
    private val subjectMenu = mutableListOf<ClassListMo>()

    private fun initView() {
        mBinding.leftList.layoutManager = LinearLayoutManager(this)
        mBinding.leftList.adapter = LeftSubjectAdapter(this, leftMenu)

        // Right list refreshes without any item animations
        mBinding.rightList.layoutManager = object : LinearLayoutManager(this@SubjectActivity) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        mBinding.rightList.adapter = RightSubjectAdapter(this, rightMenu, mBinding.rightList)
        val itemAnimator = mBinding.rightList.itemAnimator
        itemAnimator?.moveDuration = 0
        itemAnimator?.addDuration = 0
        itemAnimator?.changeDuration = 0
        itemAnimator?.removeDuration = 0

        mBinding.subjectList.layoutManager = LinearLayoutManager(this)
        mBinding.subjectList.adapter = SubjectAdapter(this, subjectMenu)
    }

    private fun initData() {
        // The spinner hides only once a non-empty list arrives; on null or empty data it stays
        // visible.
        mBinding.contentLoading.show()
        viewModel.subjectList().observe(this) {
            if (!it.isNullOrEmpty()) {
                leftMenu.clear()
                leftMenu.addAll(it)

                // Each emission selects the first left entry by default.
                updateSubjectList(0)
                mBinding.contentLoading.hide()
            }
        }
    }

    private fun clickListener() {
        val leftAdapter = mBinding.leftList.adapter as LeftSubjectAdapter
        leftAdapter.setListener {
            updateSubjectList(it)
        }

        val rightAdapter = mBinding.rightList.adapter as RightSubjectAdapter
        rightAdapter.setListener {
            // An entry with a non-empty applist opens the third list and hides both menus; any
            // other entry is treated as a final choice and saved.
            val classListMo = rightMenu[it]
            if (!classListMo.applist.isNullOrEmpty()) {
                subjectMenu.clear()
                subjectMenu.addAll(classListMo.applist!!)

                mBinding.rightList.visibility = View.GONE
                mBinding.leftList.visibility = View.GONE
                mBinding.subjectList.visibility = View.VISIBLE

                mBinding.subjectList.adapter?.notifyDataSetChanged()
            } else {
                saveUserSelectedClass(classListMo)
            }
        }

        // A subject in the third list is saved like a leaf of the right list.
        val subjectAdapter = mBinding.subjectList.adapter as SubjectAdapter
        subjectAdapter.setListener {
            saveUserSelectedClass(subjectMenu[it])
        }
    }

    private fun saveUserSelectedClass(classListMo: ClassListMo) {
        // The user info object is fetched before the request; its fields are written only when the
        // observed result arrives, whatever that result holds.
        val userInfo = UserManager.getInstance().userInfo

        viewModel.saveAppID(
            classListMo.appID,
            classListMo.appEName,
            classListMo.cName
        ).observe(this) {
            userInfo.appID = classListMo.appID
            userInfo.appEName = classListMo.appEName
            userInfo.appCName = classListMo.cName

            UserManager.getInstance().updateUserInfo(userInfo)
            HiRoute.startActivity(this@SubjectActivity, "/main/home")
        }
    }

    private fun updateSubjectList(position: Int) {
        // Clears the previous highlight so only one left entry stays selected; for example,
        // tapping 2 after 0 unsets 0 and sets 2.
        if (lastLeftIndex != -1) leftMenu[lastLeftIndex].isSelected = false
        lastLeftIndex = position

        rightMenu.clear()
        leftMenu[position].isSelected = true

        // childs takes precedence; applist fills the right list only when childs is null or empty,
        // and if both are null the right list stays empty.
        if (leftMenu[position].childs.isNullOrEmpty()) {
            if (leftMenu[position].applist != null) {
                rightMenu.addAll(leftMenu[position].applist!!)
            }
        } else {
            if (leftMenu[position].childs != null) {
                rightMenu.addAll(leftMenu[position].childs!!)
            }
        }

        // Both lists are refreshed because the left selection flags changed and the right contents
        // were replaced.
        mBinding.leftList.adapter?.notifyDataSetChanged()
        mBinding.rightList.adapter?.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // Back from the third list restores the two-level view; otherwise the screen closes only
        // when callback is true, and if not, a toast prompts for a choice.
        if (mBinding.subjectList.visibility == View.VISIBLE) {
            mBinding.rightList.visibility = View.VISIBLE
            mBinding.leftList.visibility = View.VISIBLE
            mBinding.subjectList.visibility = View.GONE
        } else if (callback) finish()
        else toast("请选择科目")
    }
}
