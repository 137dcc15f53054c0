/*
 * Lets the user change their nickname: the submit button trims the typed text, rejects it when
 * empty, and sends it through HomeModel.saveNickName. When the returned LiveData emits, the
 * locally cached user record gets the new name, a sticky true is posted on the "has_active" bus
 * channel so later subscribers still receive it, and the screen closes.
 */
package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.SetNickActivityBinding
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.ToastUtils

class SetNickActivity : HiBaseActivity<SetNickActivityBinding>() {
    private val viewModel: HomeModel by viewModels()
    /**
     * Read once when the activity instance is created; the save callback edits this same object
     * and hands it back to updateUserInfo.
     */
    private val userInfo: UserLoginMo = UserManager.getInstance().userInfo

    override fun initViewBinding(inflater: LayoutInflater): SetNickActivityBinding {
        return SetNickActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(mBinding) {
            btnSub.setOnClickListener {
                val nickName = nickName.text.toString().trim()
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.center("请输入您的昵称")
                    return@setOnClickListener
                }
                viewModel.saveNickName(nickName).observe(this@SetNickActivity){
                    userInfo.nickName = nickName
                    UserManager.getInstance().updateUserInfo(userInfo)
                    ToastUtils.center("修改成功")
                    HiDataBus.with("has_active").postStickyData(true)
                    finish()
                }
            }
        }

    }
}
