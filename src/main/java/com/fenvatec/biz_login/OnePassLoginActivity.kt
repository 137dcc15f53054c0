package com.fenvatec.biz_login

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_login.api.LoginModel
import com.fenvatec.biz_login.databinding.OnePassLoginActivityBinding

/**
 * 一键登录. The carrier SDK is unknown and nothing starts this screen yet: it takes the SDK's
 * "token" and "accessToken" extras, logs in with them and goes home; without them it just
 * finishes.
 */
class OnePassLoginActivity : HiBaseActivity<OnePassLoginActivityBinding>() {
    private val viewModel: LoginModel by viewModels()

    override fun initViewBinding(inflater: LayoutInflater): OnePassLoginActivityBinding {
        return OnePassLoginActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = intent.getStringExtra("token")
        val accessToken = intent.getStringExtra("accessToken")
        if (token.isNullOrEmpty() || accessToken.isNullOrEmpty()) {
            finish()
            return
        }
        mBinding.contentLoading.show()
        viewModel.onePassLogin(token, accessToken).observe(this) {
            it.isVisitor = false
            UserManager.getInstance().updateUserInfo(it)
            HiRoute.startActivity(this@OnePassLoginActivity, "/main/home")
            finish()
        }
    }
}
