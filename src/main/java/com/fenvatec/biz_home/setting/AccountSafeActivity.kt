/*
 * Account-safety menu with three entries. Changing the phone and destroying the account both open
 * ChangePhoneActivity, each with a different SettingEnum. The password entry chooses between the
 * change and set screens from cached user info.
 */
package com.fenvatec.biz_home.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_home.databinding.AccountSafeActivityBinding
import com.fenvatec.biz_home.enum_.SettingEnum

class AccountSafeActivity : HiBaseActivity<AccountSafeActivityBinding>() {

    /**
     * User info is read once, when the activity is constructed, so hasPwd keeps the value it had
     * at that moment.
     */
    private val userInfo: UserLoginMo = UserManager.getInstance().getUserInfo()

    override fun initViewBinding(inflater: LayoutInflater): AccountSafeActivityBinding {
        return AccountSafeActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mBinding = getMBinding()
        mBinding.switchPhone.setOnClickListener {
            val intent = Intent(
                this@AccountSafeActivity, ChangePhoneActivity::class.java
            )
            val bundle = Bundle()
            // The enum goes inside a Bundle stored under the extra key "type". The receiver must
            // read that Bundle first and then its own "type" entry.
            bundle.putSerializable("type", SettingEnum.CHANGE_PHONE)
            intent.putExtra("type", bundle)
            startActivity(intent)
        }

        mBinding.changePwd.setOnClickListener {
            // Only hasPwd equal to 1 leads to ChangePwdActivity; 0 or any other value opens
            // SettingPwdActivity.
            if (userInfo.hasPwd == 1)
                startActivity(ChangePwdActivity::class.java)
            else
                startActivity(SettingPwdActivity::class.java)
        }

        mBinding.accountDestroy.setOnClickListener {
            val intent = Intent(this@AccountSafeActivity, ChangePhoneActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("type", SettingEnum.LOGOUT_USER)
            intent.putExtra("type", bundle)
            startActivity(intent)
        }

    }
}
