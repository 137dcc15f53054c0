/*
 * Shows a fortune-god activity page built from a GodVnMo passed in the intent: styled progress and
 * invite text, prices, and an hours-minutes-seconds countdown to the activity's end. onCreate
 * reads the model before initView and clickListener, because both use the lateinit field. The
 * CountDownTimer held in downTimer updates the three time views each second. When it runs out, it
 * posts a sticky true on the "has_god_info" bus channel and closes the page. onDestroy cancels the
 * timer so it stops firing once the page is gone.
 */
package com.fenvatec.biz_pay.god_fortune

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater

import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_pay.api.GodVnMo
import com.fenvatec.biz_pay.databinding.TheGodOfFortuneDescActivityBinding
import com.fenvatec.biz_pay.util.TimeUtils
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.SpanTool

class TheGodOfFortuneDescActivity :
    HiBaseActivity<TheGodOfFortuneDescActivityBinding>() {
    private lateinit var godVnMo: GodVnMo
    /**
     * Read once when the activity is constructed, so later changes to the user do not show until
     * the page is reopened.
     */
    private val userInfo = UserManager.getInstance().userInfo
    private var downTimer: CountDownTimer? = null
    override fun initViewBinding(layoutInflater: LayoutInflater): TheGodOfFortuneDescActivityBinding {
        return TheGodOfFortuneDescActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher must supply a serializable GodVnMo under "godVnMo"; if the extra is
        // missing, the non-null cast throws.
        godVnMo = intent.getSerializableExtra("godVnMo") as GodVnMo
        initView()
        clickListener()
    }

    private fun clickListener() {
        mBinding.tvCall.setOnClickListener {
            // Inside the dialog callback, the activity link carrying activityOpenID is copied to
            // the clipboard, then the external app is launched by its package name.
            GodDialogUtil.godOpenWechatDialog {
                val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("text", "https://app.example/?openId=${godVnMo.activityOpenID}#/activity/fortuneGod")
                clipboardManager.setPrimaryClip(clipData)
                val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                // WeChat may not be installed
                intent?.let { startActivity(it) }
            }
        }
    }

    private fun initView() {
        mBinding.run {
            SpanTool.getBuilder("召唤进度").append("97%").setForegroundColor(
                Color.parseColor(
                    "#CA3A2A"
                )
            ).append("，距离财神爷到来成功还差").append("3%").setForegroundColor(
                Color.parseColor("#CA3A2A")
            ).into(tvProgressHint)
            // The remaining invite count is inviteSum minus hasInviteNum; for example, 5 and 3
            // show "2", highlighted in its own colour.
            SpanTool.getBuilder("再邀请").append((godVnMo.inviteSum - godVnMo.hasInviteNum).toString())
                .setForegroundColor(
                    Color.parseColor("#FED848")
                ).append("人，立得").into(tvCall)
            tvVnName.text = "${userInfo.appCName} ${godVnMo.vnName}"
            tvPrice.text = "￥${godVnMo.activityPrice}"
            tvOrgPrice.text = "￥${godVnMo.price}"
            tvPrice1.text = "￥${godVnMo.activityPrice}"
            // The value from TimeUtils.downTime becomes the timer's total length in milliseconds.
            val time = TimeUtils.downTime(System.currentTimeMillis(), godVnMo.endTime)
            setActiveDownTime(time)
        }
    }

    private fun setActiveDownTime(time: Long) {
        downTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 3,725,000 ms left gives allSec 3725, minute 62, hour 1, min 2, sec 5,
                // shown as "01", "02", "05". The % 24 drops whole days from the hour value.
                val allSec = millisUntilFinished / 1000
                val minute = allSec / 60
                val hour = minute / 60 % 24
                val min = minute % 60
                val sec = allSec % 60
                mBinding.run {
                    // Each part is zero-padded to two digits, and a value of 0 shows "00".
                    tvTimeHour.text = if (hour >= 10) hour.toString() else if (hour > 0) {
                        "0${hour}"
                    } else {
                        "00"
                    }
                    tvTimeMinute.text = if (min >= 10) min.toString() else if (min > 0) {
                        "0${min}"
                    } else {
                        "00"
                    }
                    tvTimeSecond.text = if (sec >= 10) sec.toString() else if (sec > 0) {
                        "0${sec}"
                    } else {
                        "00"
                    }
                }

            }

            override fun onFinish() {
                // The sticky post lets observers that subscribe later still receive the finished
                // signal.
                HiDataBus.with("has_god_info").postStickyData(true)
                finish()
            }

        }
        downTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any further onTick or onFinish, which would otherwise touch views and
        // call finish on a destroyed activity.
        if (downTimer != null) {
            downTimer!!.cancel()
            downTimer = null
        }
    }
}
