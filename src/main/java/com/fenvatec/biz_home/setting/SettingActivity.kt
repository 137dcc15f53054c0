/*
 * Settings menu screen whose two rows each open a sub-screen, account safety or authorization
 * management, through the base activity's startActivity overload that takes a class.
 */
package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.view.LayoutInflater
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_home.databinding.SettingActivityBinding

class SettingActivity : HiBaseActivity<SettingActivityBinding>() {

    override fun initViewBinding(inflater: LayoutInflater): SettingActivityBinding {
        return SettingActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(mBinding) {
            // No extras are passed to either screen; each click only starts it.
            accountSafe.setOnClickListener {
                startActivity(AccountSafeActivity::class.java)
            }
            settingAuthorManager.setOnClickListener {
                startActivity(AuthorizationManagerActivity::class.java)
            }
        }
    }
}
