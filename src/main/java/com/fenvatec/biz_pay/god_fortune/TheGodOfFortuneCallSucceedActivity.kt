/*
 * Shows the current user's completed summoning records: the list is bound once to callList, and
 * each emission of finishList for the user's appEName replaces that list's contents.
 */
package com.fenvatec.biz_pay.god_fortune

import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_pay.api.GodPayFinishMo
import com.fenvatec.biz_pay.api.PayModel
import com.fenvatec.biz_pay.databinding.TheGodOfFortuneCallSucceedActivityBinding

class TheGodOfFortuneCallSucceedActivity : HiBaseActivity<TheGodOfFortuneCallSucceedActivityBinding>() {
    private val callList = mutableListOf<GodPayFinishMo>()
    /**
     * Read at construction; initData dereferences it with !!, so a null user throws there.
     */
    private val userInfo = UserManager.getInstance().userInfo
    private val viewModel by viewModels<PayModel>()

    override fun initViewBinding(inflater: LayoutInflater): TheGodOfFortuneCallSucceedActivityBinding {
        return TheGodOfFortuneCallSucceedActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter must be attached first, since the observer notifies through
        // activeList.adapter.
        initView()
        initData()
    }

    private fun initView() {
        mBinding.apply {
            activeList.layoutManager = LinearLayoutManager(this@TheGodOfFortuneCallSucceedActivity)
            activeList.adapter = GodCallSucceedAdapter(this@TheGodOfFortuneCallSucceedActivity, callList)
        }
    }

    private fun initData() {
        viewModel.finishList(userInfo!!.appEName).observe(this, {
            // Clearing and refilling keeps the list instance the adapter holds, so the notify
            // shows the new rows.
            callList.clear()
            callList.addAll(it)
            mBinding.activeList.adapter?.notifyDataSetChanged()
        })
    }
}
