/*
 * Shows the current nickname and user name in two rows and opens SetNickActivity when the nickname
 * row is tapped. The rows are refreshed from the shared user info on creation and whenever the
 * has_active channel fires.
 */
package com.fenvatec.biz_home.me

import android.os.Bundle
import android.view.LayoutInflater
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_home.databinding.PersonalInfoActivityBinding
import com.fenvatec.biz_home.setting.SetNickActivity
import com.fenvatec.lib_common.util.HiDataBus

class PersonalInfoActivity : HiBaseActivity<PersonalInfoActivityBinding>() {
    private val userInfo = UserManager.getInstance().userInfo

    override fun initViewBinding(inflater: LayoutInflater): PersonalInfoActivityBinding =
        PersonalInfoActivityBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiDataBus.with("has_active").observerSticky(this, true) { initView() }
        initView()
        clickListener()
    }

    private fun initView() {
        val binding = mBinding
        binding.nickName.setRightText(userInfo.nickName)
        binding.account.setRightText(userInfo.userName)
    }

    private fun clickListener() {
        mBinding.nickName.setOnClickListener {
            startActivity(SetNickActivity::class.java)
        }
    }

    override fun onBackPressed() {
        // MeFragment observes has_nick and re-runs its initView, so leaving by back press is what
        // lets a new nickname appear there. Other ways of leaving post nothing.
        HiDataBus.with("has_nick").postStickyData(true)
        super.onBackPressed()
    }
}
