/*
 * Builds the DialogX popups for the fortune-god summoning flow: a loading animation, a
 * partial-progress notice, an invite-complete notice, a link-copied prompt and the rules. Each
 * function builds a CustomDialog from a layout through an OnBindView, whose onBind fills styled
 * text through SpanTool and wires any button. Every popup uses the same transparent mask and
 * centre alignment. loadingDialog only returns the built dialog, so the caller must show and
 * dismiss it. The other functions call show() themselves and return nothing, and their buttons run
 * the caller's listener before dismissing the dialog.
 */
package com.fenvatec.biz_pay.god_fortune

import android.content.Context
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvatec.biz_pay.R
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.SpanTool

object GodDialogUtil {


    /**
     * 召唤加载动画弹窗
     */
    fun loadingDialog(context: Context): CustomDialog {
        // Returned without show(), so the caller decides when it appears and must dismiss it.
        return CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.god_loadding_dialog) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val ivLoadingAnimation = v.findViewById<ImageView>(R.id.iv_god_loading_animation)
                    // The animated image loads through Glide.with(context), tying the load to the
                    // context passed in, which must stay valid while the dialog is shown.
                    Glide.with(context)
                        .load(R.mipmap.icon_god_loading_gif)
                        .into(ivLoadingAnimation)
                }
            }).setMaskColor(HiRes.getColor(R.color.transparent_dialog_bg))
            .setAlign(CustomDialog.ALIGN.CENTER)
    }

    /**
     * 召唤进度完成弹窗
     */
    fun loadingFinishDialog(listener: View.OnClickListener) {
        // Unlike the other dialogs, this one calls show() itself and returns nothing.
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.loading_finish_dialog) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val tvHint = v.findViewById<TextView>(R.id.tv_hint)
                    // The figures are fixed: 97% done plus 3% remaining make the 100% target,
                    // whatever the real progress is.
                    SpanTool.getBuilder("召唤进度完成")
                        .append("97%")
                        .setForegroundColor(Color.parseColor("#CA3A2A"))
                        .append("，距离成功还差")
                        .append("3%\n财神爷来了就可以享受优惠价啦~")
                        .setForegroundColor(Color.parseColor("#CA3A2A"))
                        .into(tvHint)
                    // The caller's listener runs first, then the dialog closes. If the layout has
                    // no such button, no handler is set.
                    v.findViewById<Button>(R.id.btn_call_continue)?.setOnClickListener { clickView ->
                        listener.onClick(clickView)
                        dialog.dismiss()
                    }
                }
            }).setMaskColor(HiRes.getColor(R.color.transparent_dialog_bg))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .show()
    }

    /**
     * 再邀请完成弹窗
     */
    fun godContinueDialog(inviteesNum: Int, listener: View.OnClickListener) {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.god_continue_dialog) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val tvHint = v.findViewById<TextView>(R.id.tv_hint)
                    // inviteesNum is written in unchecked. For example, 2 produces "再邀2人完成", then
                    // "100%" on a new line at proportion 2.7.
                    SpanTool.getBuilder("再邀")
                        .append("${inviteesNum}人")
                        .setForegroundColor(Color.parseColor("#CA3A2A"))
                        .append("完成\n")
                        .append("100%")
                        .setForegroundColor(Color.parseColor("#CA3A2A"))
                        .setProportion(2.7f)
                        .into(tvHint)
                    // Same order as the progress dialog: the listener runs, then the dialog is
                    // dismissed.
                    v.findViewById<Button>(R.id.btn_call_continue)?.setOnClickListener { clickView ->
                        listener.onClick(clickView)
                        dialog.dismiss()
                    }
                }
            }).setMaskColor(HiRes.getColor(R.color.transparent_dialog_bg))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .show()
    }

    /**
     * 提示开启微信
     */
    fun godOpenWechatDialog(listener: View.OnClickListener) {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.god_open_wechat_dialog) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                    // Unlike the into() calls elsewhere, this builds the text with create() and
                    // assigns it, so a missing title view is skipped.
                    tvTitle?.text = SpanTool.getBuilder("链接")
                        .append("已复制")
                        .setForegroundColor(Color.parseColor("#2AA313"))
                        .create()
                    // Runs the caller's action, then dismisses the dialog.
                    v.findViewById<Button>(R.id.btn_open_wechat)?.setOnClickListener { clickView ->
                        listener.onClick(clickView)
                        dialog.dismiss()
                    }
                }
            }).setMaskColor(HiRes.getColor(R.color.transparent_dialog_bg))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .show()
    }


    /**
     * 活动规则弹窗
     */
    fun godRuleDialog() {
        // The only popup here with setCancelable(true) and no button handler, so closing it is
        // left to the dialog's cancel behaviour.
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.god_rule_dialog) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val ruleTv = v.findViewById<TextView>(R.id.tv_rule)
                    // ScrollingMovementMethod lets rule text longer than the view's height scroll
                    // inside the TextView.
                    ruleTv?.movementMethod = ScrollingMovementMethod.getInstance()
                    // Three text segments are appended in order: the intro, the eligibility
                    // sentence styled with #CD3A2B, and then the remaining rules.
                    ruleTv?.text = SpanTool.getBuilder("一、活动介绍\n" +
                            "1.为感谢广大学员对执业护士考试宝典的支持与热爱，执业护士考试宝典为学员提供了财神爷优惠班次福利。\n")
                        .append("学员可通过参加召唤财神爷活动，选择心仪班次，邀请新用户好友一起召唤，48小时内完成召唤进度100%即可进行享受财神爷优事价支付开通班次。\n")
                        .setForegroundColor(Color.parseColor("#CD3A2B"))
                        .append("2.召唤倒计时结束后，未完成的订单将会终止。\n " +
                                "二、助力规则 \n" +
                                "1.开始召唤后，邀请进度达到100%可享受优惠价支付开通班次。 \n" +
                                "2.有效邀请对象为执业护士考试宝典APP新用户。 \n" +
                                "3.受邀者会与邀请者进行邀请绑定,并返还邀请者考试币，受邀者如有后续消费，将按邀请规则进行返还对应考试宝典给予邀请者。")
                        .create()
                }
            }).setMaskColor(HiRes.getColor(R.color.transparent_dialog_bg))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(true)
            .show()
    }


}
