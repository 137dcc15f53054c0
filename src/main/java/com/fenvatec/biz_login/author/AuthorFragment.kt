/*
 * Code login page. The user enters a phone number, gets an SMS code after passing a captcha, and
 * then logs in with phone and code. onViewCreated first builds the agreement text with two
 * clickable links, then wires the listeners. Two text watchers keep the login button enabled only
 * while both fields are valid. A successful login stores the user, sets push tags through the
 * hosting LoginActivity, opens the home route and closes the host.
 */
package com.fenvatec.biz_login.author

import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.CaptchaUtils
import com.fenvatec.biz_login.ForgetPwdActivity
import com.fenvatec.biz_login.LoginActivity
import com.fenvatec.biz_login.R
import com.fenvatec.biz_login.api.LoginModel
import com.fenvatec.biz_login.databinding.AuthorFragmentBinding
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.SpanTool
import com.fenvatec.lib_common.util.ToastUtils
import java.util.regex.Pattern

/**
 * 验证码登录: the phone gets a code (after the captcha), then phone + code log in.
 */
class AuthorFragment : HiBaseFragment<AuthorFragmentBinding>() {
	private val viewModel:LoginModel by viewModels()
	/**
	 * The container is not used, so the view is inflated without a parent.
	 */
	override fun initViewBinding(inflater: LayoutInflater,container: ViewGroup?,attachToRoot: Boolean): AuthorFragmentBinding {
		return AuthorFragmentBinding.inflate(inflater)
	}

	override fun getPageName(): String {
		return "fragment_pager_author"
	}

	override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
		super.onViewCreated(view,savedInstanceState)
		initView()
		clickListener()
	}

	private fun initView() {
		// Without LinkMovementMethod, the ClickableSpans added below would not receive taps.
		binding.userNotice.movementMethod = LinkMovementMethod.getInstance()
		binding.userNotice.setBackgroundColor(HiRes.getColor(R.color.trans))
		// A transparent highlight stops a tapped link from flashing a coloured background.
		binding.userNotice.setHighlightColor(HiRes.getColor(R.color.trans))
		SpanTool.getBuilder("登录/注册即代表您已同意")
			.append("《用户协议》").setForegroundColor(HiRes.getColor(R.color.color_accent)).setClickSpan(object : ClickableSpan() {
				override fun updateDrawState(ds: TextPaint) {
					super.updateDrawState(ds)
					ds.isUnderlineText = false
				}

				override fun onClick(widget: View) {
					// The route carries no argument, so the page type is put in shared config
					// before the web route starts.
					AppConfig.webType = WebType.PROTOCOL
					HiRoute.startActivity(mActivity, "/base/web")
				}
			})
			.append("、").append("《隐私政策》").setForegroundColor(HiRes.getColor(R.color.color_accent)).setClickSpan(
				object : ClickableSpan() {
					override fun updateDrawState(ds: TextPaint) {
						super.updateDrawState(ds)
						ds.isUnderlineText = false
					}

					override fun onClick(widget: View) {
						AppConfig.webType = WebType.PRIVACY_POLICY
						HiRoute.startActivity(mActivity, "/base/web")
					}
				}).into(binding.userNotice)
	}

	private fun clickListener() {
		binding.etAccount.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(text: CharSequence?,start: Int,count: Int,after: Int) {

			}

			override fun onTextChanged(text: CharSequence?,start: Int,before: Int,count: Int) {

			}

			override fun afterTextChanged(s: Editable?) {
				val code = binding.etAuthor.text.toString().trim()
				// Login is enabled only with a non-empty phone and a 6-digit code; each watcher
				// re-reads the other field.
				binding.btnLogin.isEnabled = code.length == 6 && !TextUtils.isEmpty(s.toString().trim())
			}
		})
		binding.etAuthor.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(text: CharSequence?,start: Int,count: Int,after: Int) {

			}

			override fun onTextChanged(text: CharSequence?,start: Int,before: Int,count: Int) {

			}

			override fun afterTextChanged(s: Editable?) {
				val phone = binding.etAccount.text.toString().trim()
				binding.btnLogin.isEnabled = s.toString().trim().length == 6 && !TextUtils.isEmpty(phone)
			}
		})
		// 验证码
		binding.countDown.setOnClickListener {
			val phoneStr = binding.etAccount.text.toString().trim()
			// Accepts 11 digits that start with 1 followed by 3, 4, 5, 7, 8 or 9. For example,
			// 13812345678 passes, 12812345678 fails on its second digit, and a 10-digit number
			// fails on length.
			if (!Pattern.matches("^[1][3,4,5,7,8,9][0-9]\\d{8}$", phoneStr)) {
				ToastUtils.center("手机号为空或不正确")
				return@setOnClickListener
			}
			// The code is requested only after the captcha passes; its token goes as `validate`.
			CaptchaUtils.checkCaptcha(mActivity) { validate ->
				viewModel.sendCode(validate, phoneStr)
				// The countdown starts only once the captcha has passed and the code request has
				// been issued. It does not start when the phone check above fails.
				binding.countDown.start()
			}
		}
		binding.btnLogin.setOnClickListener {
			if (!binding.cbAgree.isChecked) {
				MessageDialog.show("提示","请勾选 用户协议/隐私协议","确定").setOkButtonClickListener { dialog,v ->
					dialog.dismiss()
					true
				}
				return@setOnClickListener
			}
			// The wait dialog is dismissed in the observer below, before the user is stored.
			WaitDialog.show("")
			val phone = binding.etAccount.text.toString().trim()
			val code = binding.etAuthor.text.toString().trim()
			// Observing with viewLifecycleOwner stops delivery once this fragment's view is
			// destroyed.
			viewModel.codeLogin(phone,code).observe(viewLifecycleOwner) {
				it.isVisitor=false//标记验证码登录者不是游客
				WaitDialog.dismiss()
				// The user is stored before the push tags and navigation. The next line requires
				// the host to be LoginActivity, otherwise the cast throws.
				UserManager.getInstance().updateUserInfo(it)
				(mActivity as LoginActivity).setJPushTag(it.payList)
				HiRoute.startActivity(mActivity, "/main/home")
				// Finishing the host removes the login screen, so back from home does not return
				// to it.
				mActivity.finish()
			}
		}
		binding.tvForget.setOnClickListener {
			startActivity(ForgetPwdActivity::class.java)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Captcha resources are released when the fragment itself is destroyed, not just its view.
		CaptchaUtils.captchaDestroy()
	}
}
