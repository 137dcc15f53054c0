/*
 * Runs one screen in three modes chosen by the SettingEnum passed in the launch Intent: closing
 * the account, checking the current phone before a change, and binding a new phone. onCreate reads
 * the mode, initView sets the title and whether the phone field can be edited, and clickListener
 * wires the code-send and submit buttons. A code is sent only after a captcha passes. Submitting
 * calls a HomeModel request that depends on the mode. Checking the current phone reopens this
 * screen in NEW_PHONE mode, while the other two modes end by logging the user out and going to the
 * login route.
 */
package com.fenvatec.biz_home.setting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.CaptchaUtils
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.ChangePhoneActivityBinding
import com.fenvatec.biz_home.enum_.SettingEnum
import com.fenvatec.lib_common.util.ActivityStackManager
import java.util.regex.Pattern

/**
 * 类释义：手机号相关操作。包括：
 * 1、注销账号
 * 2、换绑手机号
 * 3、绑定新手机号：请输入新手机号绑定
 * 差异逻辑为：不同情况下的界面文字变化及提交的请求
 */
class ChangePhoneActivity : HiBaseActivity<ChangePhoneActivityBinding>() {

    /**
     * Read once when the activity is built; only userName is used, to prefill the phone field.
     */
    private val userInfo = UserManager.getInstance().userInfo
    private val viewModel: HomeModel by viewModels()

    override fun initViewBinding(inflater: LayoutInflater): ChangePhoneActivityBinding {
        return ChangePhoneActivityBinding.inflate(inflater)
    }

    private lateinit var settingType: SettingEnum

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 接收传递过来的 Bundle
        val bundle = intent.getBundleExtra("type")
        // The mode sits inside a nested Bundle, with the key "type" used both for the Intent extra
        // and inside the Bundle. The CHANGE_PHONE success handler below builds the same shape to
        // relaunch this screen.
        settingType = bundle?.getSerializable("type") as SettingEnum

        initView()
        clickListener()
    }

    private fun initView() {
        mBinding.apply {
            // In LOGOUT_USER and CHANGE_PHONE the field stays locked on this prefilled value, so
            // codes and requests go to the account's stored userName; NEW_PHONE clears it for
            // typing.
            newPhone.setText(userInfo.userName)
            when (settingType) {
                SettingEnum.LOGOUT_USER -> {
                    tbBar.setTitle("注销账号")
                    setEditTextEnable(false)
                }

                SettingEnum.CHANGE_PHONE -> {
                    tbBar.setTitle("换绑手机号")
                    setEditTextEnable(false)
                }

                SettingEnum.NEW_PHONE -> {
                    tbBar.setTitle("新手机号")
                    setEditTextEnable(true)
                    newPhone.text?.clear()
                    newPhone.hint = "请输入新手机号绑定"
                }

                else -> {}
            }
        }

    }

    /**
     * 设置手机号输入框是否可编辑
     */
    private fun setEditTextEnable(mode: Boolean) {
        mBinding.newPhone.let {
            // Setting both focusable and enabled keeps a locked field from taking focus or input.
            it.isFocusable = mode
            it.isEnabled = mode
        }
    }


    private fun clickListener() {
        mBinding.apply {
            countdown.setOnClickListener {
                val phoneStr = newPhone.text.toString()
                // Accepts 11 characters after trimming; for example 13812345678 is 1, then 3 from
                // the listed set, then 8, then eight more digits.
                if (!Pattern.matches("^[1][3,4,5,7,8,9][0-9]\\d{8}\$", phoneStr.trim())) {
                    toast("输入的手机号为空或不正确！")
                    return@setOnClickListener
                }
                // 发送验证码，首先要进行人机验证，这是必要的环节~
                CaptchaUtils.checkCaptcha(this@ChangePhoneActivity) { cpToken ->
                    countdown.start() // 进入倒计时
                    // 发送网络请求生成验证码
                    viewModel.sendCode(cpToken, newPhone.text.toString().trim())
                }
            }
            // 提交，进入下一步
            btnRight.setOnClickListener {
                val phoneStr = newPhone.text.toString()
                val phone = phoneStr.trim()
                // 手机号格式检验
                if (!Pattern.matches("^[1][3,4,5,7,8,9][0-9]\\d{8}\$", phone)) {
                    toast("输入的手机号为空或不正确！")
                    return@setOnClickListener
                }
                // 验证码非空检验
                val codeStr = verificationCode.text.toString()
                val code = codeStr.trim()
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码")
                    return@setOnClickListener
                }
                // The same phone and code go to a different request for each mode; any other enum
                // value does nothing.
                when (settingType) {
                    SettingEnum.LOGOUT_USER -> {
                        // 注销账号：成功后需要退出到登录界面
                        viewModel.logoutUser(phone, code)
                            .observe(this@ChangePhoneActivity) {
                                // 注销成功
                                restartLogin()
                            }
                    }

                    // Step one of changing a number: type 1 checks the current phone with its
                    // code, and each value the LiveData emits reopens the screen for step two.
                    SettingEnum.CHANGE_PHONE -> {
                        // 换绑手机号：校验当前手机号，type 为 1
                        viewModel.changePhone(1, phone, code)
                            .observe(this@ChangePhoneActivity) {
                                // 成功则跳转到输入新手机号页
                                val intent = Intent(
                                    this@ChangePhoneActivity,
                                    ChangePhoneActivity::class.java
                                )
                                // 跳转到绑定新手机号的界面（先 finish 之前被打开的本界面）
                                val bundle = Bundle().apply {
                                    putSerializable("type", SettingEnum.NEW_PHONE)
                                }
                                intent.putExtra("type", bundle)
                                // This finishes every open ChangePhoneActivity, this one included,
                                // before the new NEW_PHONE instance starts, so the old mode is not
                                // left on the back stack.
                                ActivityStackManager.getInstance()
                                    .finishActivities(ChangePhoneActivity::class.java)
                                startActivity(intent)
                            }
                    }

                    // Type 2 submits the new number, and each emission then forces a fresh login.
                    SettingEnum.NEW_PHONE -> {
                        // 绑定新手机号：成功后需要退出到登录界面
                        viewModel.changePhone(2, phone, code)
                            .observe(this@ChangePhoneActivity) {
                                // 换绑成功
                                restartLogin()
                            }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 退出登录并跳转到登录界面
     */
    private fun restartLogin() {
        // The session is cleared first, then every activity in the stack is closed, and only then
        // is the login route opened with no source context.
        UserManager.getInstance().userLogoff()
        ActivityStackManager.getInstance().finishAllActivities()
        HiRoute.startActivity(null, "/account/login")
    }
}
