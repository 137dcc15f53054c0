/*
 * Builds the about-software page. It shows a version label, wires an update-check button and
 * renders two tappable agreement links in one text view. Each link records which web content to
 * show in the global AppConfig.webType and then routes to the shared "/base/web" screen.
 */
package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.databinding.AboutSoftFragmentBinding
import com.fenvatec.lib_ability.analyse.BuglyUtil
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.SpanTool

class AboutSoftFragment : HiBaseFragment<AboutSoftFragmentBinding>() {

    override fun initViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): AboutSoftFragmentBinding {
        return AboutSoftFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mBinding = getBinding()

        // The version label is a fixed literal, so it changes only when this line is edited.
        mBinding.settingVersion.setRightText("14.0")
        mBinding.btnCheckUpdate.setOnClickListener {
            BuglyUtil.checkUpdate()
        }
        // LinkMovementMethod is what lets the ClickableSpans below receive taps; without it the
        // links render but do nothing when pressed.
        mBinding.userNotice.movementMethod = LinkMovementMethod.getInstance()
        mBinding.userNotice.setBackgroundColor(HiRes.getColor(R.color.trans))
        // A transparent highlight colour stops the text view from painting a coloured box over a
        // link while it is pressed.
        mBinding.userNotice.highlightColor = HiRes.getColor(R.color.trans)
        SpanTool.getBuilder("《执业护士考试宝典使用协议》").setForegroundColor(HiRes.getColor(R.color.color_accent))
            .setClickSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The super call applies ClickableSpan's default link styling, which includes
                    // an underline, so the underline is switched off after it.
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {

                    // The route below carries no extras, so this global is the only value that
                    // differs between the two links, and it must be set before the start call.
                    AppConfig.webType = WebType.PROTOCOL
                    HiRoute.startActivity(mActivity, "/base/web")
                }
            })
            .append("\n\n")
            .append("《隐私政策》").setForegroundColor(HiRes.getColor(R.color.color_accent))
            .setClickSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    AppConfig.webType = WebType.PRIVACY_POLICY
                    HiRoute.startActivity(mActivity, "/base/web")
                }
            }).into(mBinding.userNotice)
    }

    override fun getPageName() = "pager_fragment_setting_about_soft"

}
