/*
 * Login screen for account-and-password sign-in. After the view is created, initView builds the
 * agreement notice, whose two links set AppConfig.webType and route to the shared web page, and
 * clickListener wires the inputs. The login button is enabled only while the account is non-blank
 * and the trimmed password has at least six characters, and a tap also needs the agree checkbox. A
 * login result is stored in UserManager and passed to the hosting LoginActivity for push tags,
 * then the home route replaces this screen.
 */
package com.fenvatec.biz_login.account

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
import com.fenvatec.biz_login.ForgetPwdActivity
import com.fenvatec.biz_login.LoginActivity
import com.fenvatec.biz_login.R
import com.fenvatec.biz_login.api.LoginModel
import com.fenvatec.biz_login.databinding.AccountFragmentBinding
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.Md5Tool
import com.fenvatec.lib_common.util.SpanTool

class AccountFragment : HiBaseFragment<AccountFragmentBinding>() {
	private val viewModel:LoginModel by viewModels()
	override fun initViewBinding(inflater: LayoutInflater,container: ViewGroup?,attachToRoot: Boolean): AccountFragmentBinding {
		return AccountFragmentBinding.inflate(inflater)
	}

	override fun getPageName(): String {
		return "fragment_pager_account"
	}

	override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
		super.onViewCreated(view,savedInstanceState)
		initView()
		clickListener()
	}

	private fun initView() {
		// LinkMovementMethod lets the ClickableSpans below receive taps, and the transparent
		// background and highlight keep a tapped link from flashing a colored box.
		binding.userNotice.movementMethod = LinkMovementMethod.getInstance()
		binding.userNotice.setBackgroundColor(HiRes.getColor(R.color.trans))
		binding.userNotice.setHighlightColor(HiRes.getColor(R.color.trans))
		SpanTool.getBuilder("登录/注册即代表您已同意")
			.append("《用户协议》").setForegroundColor(HiRes.getColor(R.color.color_accent)).setClickSpan(object : ClickableSpan() {
				override fun updateDrawState(ds: TextPaint) {
					super.updateDrawState(ds)
					ds.isUnderlineText = false
				}

				override fun onClick(widget: View) {
					// The page type travels through shared AppConfig state, so it must be set
					// before the route starts.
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
				val pwd = binding.etPwd.text.toString().trim()
				// Both watchers apply the same rule, each reading the other field, so the button
				// follows whichever field changed last. For example, a password of " 12345 " trims
				// to five characters and leaves the button disabled, while "123456" enables it.
				binding.btnLogin.isEnabled = !TextUtils.isEmpty(pwd) && pwd.length >= 6 && !TextUtils.isEmpty(s.toString().trim())
			}
		})
		binding.etPwd.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(text: CharSequence?,start: Int,count: Int,after: Int) {

			}

			override fun onTextChanged(text: CharSequence?,start: Int,before: Int,count: Int) {

			}

			override fun afterTextChanged(s: Editable?) {
				val account = binding.etAccount.text.toString().trim()
				binding.btnLogin.isEnabled = !TextUtils.isEmpty(s) && s.toString().trim().length >= 6 && !TextUtils.isEmpty(account)
			}
		})
		binding.btnLogin.setOnClickListener {
			// The checkbox is not part of the enable rule and is checked only on tap, so an
			// unchecked box shows a dialog and skips the request.
			if (!binding.cbAgree.isChecked) {
				MessageDialog.show("提示","请勾选 用户协议/隐私协议","确定").setOkButtonClickListener { dialog,v ->
					dialog.dismiss()
					true
				}
				return@setOnClickListener
			}
			WaitDialog.show("")
			val account = binding.etAccount.text.toString().trim()
			val pwd = binding.etPwd.text.toString().trim()
			// The password is trimmed and then hashed, so surrounding spaces never reach the
			// request, and viewLifecycleOwner stops the callback once the view is destroyed.
			viewModel.accountLogin(account,Md5Tool.encode(pwd)).observe(viewLifecycleOwner) {
				it.isVisitor=false//标记账号密码登录者不是游客
				WaitDialog.dismiss()
				UserManager.getInstance().updateUserInfo(it)
				(mActivity as LoginActivity).setJPushTag(it.payList)
				HiRoute.startActivity(mActivity, "/main/home")
				// Finishing removes the login screen so back does not return to it.
				mActivity.finish()
			}
		}
		binding.tvForget.setOnClickListener {
			startActivity(ForgetPwdActivity::class.java)
		}
	}


}
