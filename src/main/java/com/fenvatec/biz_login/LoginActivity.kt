/*
 * Shows account login and code login as two tab pages, plus a visitor entry. A visitor login
 * result is marked as a visitor, stored in UserManager and used to set push tags from its pay
 * list. The home route then opens and this screen finishes, so back does not return here.
 */
package com.fenvatec.biz_login

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.PayMo
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_login.account.AccountFragment
import com.fenvatec.biz_login.api.LoginModel
import com.fenvatec.biz_login.author.AuthorFragment
import com.fenvatec.biz_login.databinding.LoginActivityBinding
import com.fenvatec.lib_ability.service.JPushHelper

/**
 * Route /account/login: account and code login as two tab pages, plus a visitor entry.
 */
class LoginActivity : HiBaseActivity<LoginActivityBinding>() {
    private val viewModel: LoginModel by viewModels()

    override fun initViewBinding(inflater: LayoutInflater): LoginActivityBinding {
        return LoginActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.apply {
            // Page 0 is AccountFragment, page 1 AuthorFragment.
            vp.adapter = object : FragmentStateAdapter(this@LoginActivity) {
                override fun getItemCount(): Int = 2

                override fun createFragment(position: Int): Fragment =
                    if (position == 0) AccountFragment() else AuthorFragment()
            }
            // Tab titles follow the adapter's page order. attach needs the adapter already set on
            // vp, so this call must come after it.
            TabLayoutMediator(tabLayout, vp) { tab, position ->
                tab.text = if (position == 0) "账号登录" else "验证码登录"
            }.attach()
            // 游客登录: no WaitDialog, since visitorLogin dismisses none on failure.
            llVisitor.setOnClickListener {
                // The block runs for each user the returned LiveData delivers while this activity
                // is at least started.
                viewModel.visitorLogin().observe(this@LoginActivity) {
                    it.isVisitor = true//标记游客身份
                    UserManager.getInstance().updateUserInfo(it)
                    setJPushTag(it.payList)
                    HiRoute.startActivity(this@LoginActivity, "/main/home")
                    finish()
                }
            }
        }
    }

    //设置极光推送标签
    fun setJPushTag(payList: List<PayMo>?) {
        // With no purchases, null or empty, the device gets the not-bought tag instead of names.
        if (payList.isNullOrEmpty()) {
            //当未购买任何课程时
            JPushHelper.setNotBuy(this)
        } else {
            val alias: MutableList<String> = ArrayList()
            // Each purchase adds its vnName in list order; for example, two purchases give a
            // two-name list.
            for (i in payList.indices) {
                alias.add(payList[i].vnName)
            }
            JPushHelper.setVnName(this, alias)
        }
    }
}
