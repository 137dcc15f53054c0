/*
 * Shows a pager of shorthand test items for one chapter, chosen by the cptID, isGrasp and
 * cptAppEName extras. initView reads the extras and attaches a ShorthandVpAdapter built over the
 * data list, then initData loads items from HomeModel under a wait dialog and refills that list.
 * Which request runs depends on isGrasp, and both paths end by moving the pager to the model's
 * lastShorthandIndex. Closing the screen posts a sticky true on has_active.
 */
package com.fenvatec.biz_home.sprint.shorthand

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.api.ShorthandTestMo
import com.fenvatec.biz_home.databinding.ShortDescActivityBinding
import com.fenvatec.lib_common.util.HiDataBus

class ShortDescActivity : HiBaseActivity<ShortDescActivityBinding>() {

    private val viewModel by viewModels<HomeModel>()
    private val userInfo = UserManager.getInstance().userInfo

    private val data = mutableListOf<ShorthandTestMo>()

    private var cptID = 0
    /**
     * -1 is both the default for a missing extra and the value that selects getCptTest in
     * initData; any other value, such as 0, selects getSaveTest instead.
     */
    private var isGrasp = -1
    private lateinit var cptAppEName: String

    override fun initViewBinding(inflater: LayoutInflater): ShortDescActivityBinding {
        return ShortDescActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initView must run first, because initData's requests use the extras it reads and its
        // observers use the adapter it sets.
        initView()
        initData()
    }

    private fun initView() {
        cptID = intent.getIntExtra(
            "cptID",
            -1
        )
        isGrasp = intent.getIntExtra(
            "isGrasp",
            -1
        )
        // A missing extra yields null, and toString() turns that into the text "null" rather than
        // throwing.
        cptAppEName = intent.getStringExtra(
            "cptAppEName"
        ).toString()

        mBinding.shorthandDescVp.adapter =
            ShorthandVpAdapter(
                this,
                cptAppEName,
                data
            )
    }

    private fun initData() {
        WaitDialog.show("")
        if (isGrasp == -1) {
            viewModel.getCptTest(
                userInfo.appEName,
                cptAppEName,
                cptID
            )
                .observe(
                    this
                ) {
                    // The list given to the adapter is cleared and refilled, not replaced, and the
                    // adapter is then told to redraw.
                    data.apply {
                        clear()
                        addAll(it)
                    }
                    mBinding.shorthandDescVp.adapter?.notifyDataSetChanged()
                    // This is set after the refresh so the pager already has pages to land on; the
                    // index comes from the shared model, not from this screen.
                    mBinding.shorthandDescVp.currentItem = viewModel.lastShorthandIndex
                    WaitDialog.dismiss()
                }
        } else {
            viewModel.getSaveTest(
                mapOf(
                    "appEName" to userInfo.appEName,
                    "cptAppEName" to cptAppEName,
                    "cptID" to cptID,
                    "isGrasp" to isGrasp
                )
            ).observe(
                this
            ) {
                data.apply {
                    clear()
                    addAll(it)
                }
                mBinding.shorthandDescVp.adapter?.notifyDataSetChanged()
                mBinding.shorthandDescVp.currentItem = viewModel.lastShorthandIndex
                WaitDialog.dismiss()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        HiDataBus.with<Boolean>("has_active").postStickyData(true)
    }
}
