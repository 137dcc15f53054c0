/*
 * Lets a signed-in user change their password and then forces a new login. The submit handler
 * trims all three fields and checks the new password's format and that it was typed the same way
 * twice. It then sends both passwords MD5-hashed through HomeModel.setPwd, and on any emission it
 * logs the user off, closes all activities and opens the login route.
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
import com.fenvatec.biz_home.databinding.ChangePwdActivityBinding
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.Md5Tool
import com.fenvatec.lib_common.util.ToastUtils
import java.util.regex.Pattern

class ChangePwdActivity : HiBaseActivity<ChangePwdActivityBinding>() {
    override fun initViewBinding(inflater: LayoutInflater): ChangePwdActivityBinding {
        return ChangePwdActivityBinding.inflate(inflater)
    }

    private val viewModel: HomeModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.apply {
            // 修改密码成功后，退回登录界面重新登录
            btnRight.setOnClickListener {
                // The old password goes through no format or empty check here; it is only hashed
                // and sent.
                val passWordOld = oldPwd.text.toString().trim()

                val passwordNew = newPwd.text.toString().trim()
                val passwordNewAgain = againPwd.text.toString().trim()

                // Accepts 6 to 20 ASCII letters and digits that are neither all digits nor all
                // letters: "abc123" passes, while "123456" and "abcdef" fail.
                if (!Pattern.matches("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{6,20}\$", passwordNew)) {
                    ToastUtils.center("请输入6-20位应包含字母(可区分大小写)+数字")
                } else if (!TextUtils.equals(passwordNew, passwordNewAgain)) {
                    ToastUtils.center("两次新密码不一致，请重新输入")
                } else {
                    val map = mutableMapOf<String, Any>()
                    // Type 2 together with oldPwd marks this as a change of a known password; both
                    // values are sent as MD5 hashes, never as plain text.
                    map["type"] = 2
                    map["newPwd"] = Md5Tool.encode(passwordNew)
                    map["oldPwd"] = Md5Tool.encode(passWordOld)
                    // The emitted info is not inspected, so every value the LiveData delivers
                    // leads to the logout and login-route steps.
                    viewModel.setPwd(map).observe(this@ChangePwdActivity) { info ->
                        // 更新密码成功，仍旧需要重启登录界面
                        UserManager.getInstance().userLogoff()
                        ActivityStackManager.getInstance().finishAllActivities()
                        HiRoute.startActivity(null, "/account/login")
                    }
                }
            }
        }
    }
}
