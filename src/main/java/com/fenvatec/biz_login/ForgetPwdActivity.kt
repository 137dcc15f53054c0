/*
 * Runs a password-reset screen where the user enters a phone number, a new password twice and a
 * six-digit SMS code, then submits the reset. Focus-change listeners check each field when it
 * loses focus and record the results in three flags. Those flags decide whether the code button
 * and the reset button are enabled. Requesting a code checks the phone format, runs a captcha and,
 * from its callback, sends the code and starts the countdown. Submitting re-validates every field
 * through checkInfo, sends the MD5 of the password, and shows a dialog leading to the login screen
 * for each result the request emits.
 */
package com.fenvatec.biz_login

import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.CaptchaUtils
import com.fenvatec.biz_base.utils.DialogUtil
import com.fenvatec.biz_login.api.LoginModel
import com.fenvatec.biz_login.databinding.ForgetPwdActivityBinding
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.Md5Tool
import com.fenvatec.lib_common.util.SpanTool
import com.fenvatec.lib_common.util.ToastUtils
import java.util.regex.Pattern

class ForgetPwdActivity : HiBaseActivity<ForgetPwdActivityBinding>() {
    
    /**
     * These three flags are written only by the focus listeners when a field loses focus, so they
     * hold each field's state as of its last blur, and they are read to enable countDown and
     * btnReset.
     */
    private var newPwdIR = false
    private var againPwdIR = false
    private var phoneIR = false
    
    private val viewModel: LoginModel by viewModels()
    
    override fun initViewBinding(inflater: LayoutInflater): ForgetPwdActivityBinding {
        return ForgetPwdActivityBinding.inflate(inflater)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        clickListener()
    }
    
    private fun initView() = mBinding.run {
        // LinkMovementMethod lets the ClickableSpan clicks reach onClick, and the transparent
        // highlight colour hides the tint normally drawn over a pressed span.
        userNotice.movementMethod = LinkMovementMethod.getInstance()
        userNotice.setBackgroundColor(HiRes.getColor(R.color.trans))
        userNotice.highlightColor = HiRes.getColor(R.color.trans)
        // Both agreement links set AppConfig.webType before routing to "/base/web", so the same
        // route opens with the chosen type already stored.
        SpanTool.getBuilder("登录/注册即代表您已同意")
            .append("《用户协议》").setForegroundColor(HiRes.getColor(R.color.color_accent))
            .setClickSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
                
                override fun onClick(widget: View) {
                    AppConfig.webType = WebType.PROTOCOL
                    HiRoute.startActivity(
                        this@ForgetPwdActivity,
                        "/base/web"
                    )
                }
            })
            .append("、")
            .append("《隐私政策》").setForegroundColor(HiRes.getColor(R.color.color_accent))
            .setClickSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
                
                override fun onClick(widget: View) {
                    AppConfig.webType = WebType.PRIVACY_POLICY
                    HiRoute.startActivity(
                        this@ForgetPwdActivity,
                        "/base/web"
                    )
                }
            })
            .into(userNotice)
    }
    
    private fun clickListener() = mBinding.run {
        etPwd.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val pwd = etPwd.text.toString()
                // The password must be 6 to 20 letters or digits and neither all digits nor all
                // letters, so "abc123" passes while "123456" and "abcdef" fail.
                if (Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}\$", pwd.trim())) {
                    ivPwd.visibility = View.VISIBLE
                    newPwdIR = true
                    tvPwdHint.visibility = View.GONE
                } else {
                    ivPwd.visibility = View.GONE
                    newPwdIR = false
                    tvPwdHint.visibility = View.VISIBLE
                }
            } else {
                // Regaining focus hides the check mark and shows the hint but leaves newPwdIR at
                // its last value until focus leaves again.
                ivPwd.visibility = View.GONE
                tvPwdHint.visibility = View.VISIBLE
            }
        }
        etPwdAgain.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val pwd = etPwd.text.toString().trim()
                val pwdAgain = etPwdAgain.text.toString().trim()
                // Both values are trimmed before comparing, and an empty first password never
                // counts as a match even if the repeat is also empty.
                if (pwd.isNotEmpty() && TextUtils.equals(pwd, pwdAgain)) {
                    ivAgain.visibility = View.VISIBLE
                    againPwdIR = true
                    tvAgainHint.visibility = View.GONE
                } else {
                    againPwdIR = false
                    tvAgainHint.visibility =
                        if (pwdAgain.isNotEmpty()) View.VISIBLE else View.GONE
                    tvAgainHint.text = "两次密码不一致，请重新输入"
                }
            } else {
                ivAgain.visibility = View.GONE
                tvAgainHint.visibility = View.VISIBLE
            }
        }
        etAccount.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Only the length of 11 is checked here, and the stricter phone pattern is applied
                // on the code click and in checkInfo. While countDown's text contains "重新获取", or
                // either password flag is false, the button stays disabled.
                if (etAccount.text.toString().trim().length == 11) {
                    ivAccount.visibility = View.VISIBLE
                    phoneIR = true
                    countDown.isEnabled =
                        !countDown.text.toString().contains("重新获取") && newPwdIR && againPwdIR
                } else {
                    ivAccount.visibility = View.GONE
                    phoneIR = false
                    countDown.isEnabled = false
                }
            } else {
                if (tvAccountHint.visibility == View.VISIBLE) {
                    tvAccountHint.visibility = View.GONE
                }
                ivAccount.visibility = View.GONE
            }
        }
        etAuthor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            
            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
            
            override fun afterTextChanged(s: Editable?) {
                val code = s.toString()
                // The reset button needs exactly 6 code characters and all three flags. Because
                // the flags change only on blur, fixing another field does not re-enable the
                // button until the code text changes again.
                btnReset.isEnabled =
                    code.length == 6 && newPwdIR && againPwdIR && phoneIR
            }
        })
        // 验证码
        countDown.setOnClickListener {
            val phoneStr = etAccount.text.toString().trim()
            // The number must be 11 digits, start with 1, and have a second digit from the listed
            // set, for example "13812345678". This local value is checked on its own and ignores
            // the phoneIR field.
            val phoneIR =
                Pattern.matches("^[1][3,4,5,7,8,9][0-9]\\d{8}$", phoneStr)
            if (!phoneIR) {
                ToastUtils.center("手机号为空或不正确")
                focusInput(etAccount)
                return@setOnClickListener
            }
            // The code is sent and the countdown started only from the captcha callback, so a
            // captcha that never completes sends nothing.
            CaptchaUtils.checkCaptcha(this@ForgetPwdActivity) { ticket ->
                viewModel.sendCode(ticket, phoneStr)
                countDown.start()
            }
        }
        // 重置密码
        btnReset.setOnClickListener {
            if (checkInfo()) {
                // The password is MD5-hashed before it is sent. The observer shows the success
                // dialog for every emitted value without inspecting it.
                viewModel.forgetPwd(Md5Tool.encode(etPwd.text.toString()), etAccount.text.toString(), etAuthor.text.toString())
                    .observe(this@ForgetPwdActivity) {
                        DialogUtil.titleHint(
                            "", "修改密码成功\n请牢记您的密码", false, "去登录"
                        ) {
                            startActivity(LoginActivity::class.java)
                        }
                    }
            }
        }
        
    }
    
    /**
     * 检查信息
     */
    private fun checkInfo(): Boolean = mBinding.run {
        // Checks run in field order and stop at the first failure, focusing that field. Only a bad
        // phone number also shows a hint. Every field is re-validated here regardless of the
        // flags, so the button state alone never allows a reset.
        val phoneStr = etAccount.text.toString().trim()
        val pwdStr = etPwd.text.toString().trim()
        val pwdAgainStr = etPwdAgain.text.toString().trim()
        val authorStr = etAuthor.text.toString().trim()
        val phoneIR =
            Pattern.matches("^[1][3,4,5,7,8,9][0-9]\\d{8}$", phoneStr)
        if (!phoneIR) {
            tvAccountHint.visibility = View.VISIBLE
            focusInput(etAccount)
            return false
        }
        val pwdIR =
            Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}\$", pwdStr)
        if (!pwdIR) {
            focusInput(etPwd)
            return false
        }
        if (pwdAgainStr.isEmpty() || !TextUtils.equals(pwdStr, pwdAgainStr)) {
            focusInput(etPwdAgain)
            return false
        }
        if (authorStr.length != 6) {
            focusInput(etAuthor)
            return false
        }
        return true
    }
    
    private fun focusInput(editText: EditText) {
        // Making the field focusable first keeps requestFocus from being ignored. Moving focus
        // also fires the blur listener of the field that loses it.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Releases whatever CaptchaUtils holds for this screen once the activity is destroyed.
        CaptchaUtils.captchaDestroy()
    }
}
