/*
 * Sets a new login password: the right-hand button trims the input, rejects empty text, checks it
 * against the letter-and-digit rule, and sends its Md5Tool hash with type 1 through
 * HomeModel.setPwd. When that LiveData emits, the session is logged off, every activity on the
 * stack is finished and the login route is opened, so the user must sign in again with the new
 * password.
 */
package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.SettingPwdActivityBinding
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.Md5Tool
import com.fenvatec.lib_common.util.ToastUtils
import java.util.regex.Pattern

class SettingPwdActivity : HiBaseActivity<SettingPwdActivityBinding>() {
    private val viewModel: HomeModel by viewModels()

    override fun initViewBinding(inflater: LayoutInflater): SettingPwdActivityBinding {
        return SettingPwdActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(mBinding) {
            btnRight.setOnClickListener {
                val pwd = settingPwd.text.toString().trim()
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.center("请设置密码")
                    return@setOnClickListener
                }
                // 6-20 letters and digits, neither all digits nor all letters
                if (Pattern.matches("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{6,20}\$", pwd)) {
                    val param = mutableMapOf<String, Any>()
                    param["type"] = 1
                    // The plain text is not put in the request map; only its Md5Tool.encode result
                    // is.
                    param["newPwd"] = Md5Tool.encode(pwd)
                    viewModel.setPwd(param).observe(this@SettingPwdActivity) {
                        // The session is cleared and the old stack closed before the login route
                        // opens, so no earlier screen remains to go back to.
                        UserManager.getInstance().userLogoff()
                        ActivityStackManager.getInstance().finishAllActivities()
                        HiRoute.startActivity(
                            null,
                            "/account/login"
                        )
                    }
                } else {
                    ToastUtils.center("请输入6-20位应包含字母(可区分大小写)+数字")
                }
            }
        }
    }
}
