/*
 * Shows the user's list of activity entries and lets them open an entry, view its details or buy
 * it. PayModel's LiveData calls supply the entries, the balance and the expiry text. Each load
 * clears and refills vnList in place, and the adapter shares that list, so every screen update
 * runs through initData. A click acts on the item's flag: flag 0 opens the entry and starts a
 * four-second loading delay before the invite dialogs, flag 1 opens the detail screen, and any
 * other flag opens a bottom buy dialog. That dialog pays from the balance, WeChat or Alipay, and a
 * payment query then confirms the order, reloads the list and posts a sticky bus event.
 */
package com.fenvatec.biz_pay.god_fortune

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.DialogUtil
import com.fenvatec.biz_pay.R
import com.fenvatec.biz_pay.api.GodVnMo
import com.fenvatec.biz_pay.api.PayModel
import com.fenvatec.biz_pay.api.Wxpay
import com.fenvatec.biz_pay.databinding.TheGodOfFortuneActivityBinding
import com.fenvatec.biz_pay.over.OverSystemActivity
import com.fenvatec.lib_ability.pay.ali.PayHelper
import com.fenvatec.lib_ability.pay.wechat.WxPayHelper
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.SpanTool
import com.fenvatec.lib_common.util.ToastUtils

/**
 * Built on HiBaseActivity, which supplies mBinding from initViewBinding.
 */
class TheGodOfFortuneActivity : HiBaseActivity<TheGodOfFortuneActivityBinding>() {

    /**
     * Read once when the activity is constructed, so visitor status and appEName stay fixed for
     * this screen's lifetime.
     */
    private val userInfo: UserLoginMo = UserManager.getInstance().userInfo
    private val viewModel by viewModels<PayModel>()
    /**
     * The adapter holds this same instance, so it must be changed in place and never reassigned.
     */
    private val vnList: MutableList<GodVnMo> = ArrayList()
    /**
     * Set only by the first list load; the buy dialog reads it, and lateinit throws if it is read
     * before that load has delivered.
     */
    private lateinit var testTime: String
    /**
     * Balance from the server; a balance payment lowers it locally, and it is passed to the
     * recharge screen.
     */
    private var money: Float = 0f
    /**
     * Assigned only on a flag-0 click, before the delayed message 0 that dismisses it is sent.
     */
    private lateinit var loadingDialog: CustomDialog

    /**
     * Message 0 carries the row position in obj; the item is read from vnList when the message
     * arrives, so a reload in the meantime supplies fresh invite counts. Returning true marks it
     * handled, and any other what value falls through to false.
     */
    private val handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            0 -> {
                loadingDialog.dismiss()
                val position = msg.obj as Int
                showOtherDialog(vnList[position])
                return@Callback true
            }
        }
        false
    })

    override fun initViewBinding(inflater: LayoutInflater): TheGodOfFortuneActivityBinding {
        return TheGodOfFortuneActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiRoute.inject(this)
        initView()
        // -1 requests a full reload rather than a single row.
        initData(-1)
        clickListener()
    }

    private fun initView() {
        // Any value posted on this key reloads the whole list.
        HiDataBus.with("has_god_info").observerSticky(this, true) {
            initData(-1)
        }

        mBinding.activeList.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = GodOfFortuneAdapter(this, vnList)
        }
    }

    /**
     * position -1 notifies the whole data set; any other value notifies only that row, with the
     * item as payload. For example, initData(3) calls notifyItemChanged(3, vnList[3]).
     */
    private fun initData(position: Int) {
        viewModel.vnList(userInfo.appEName)
            .observe(this) { dto ->
                vnList.apply {
                    clear()
                    // The summary fields are overwritten in the same block as the list, so the buy
                    // dialog sees values from the latest load.
                    testTime = dto.testTime
                    money = dto.moneySum
                    addAll(dto.vnList)
                }
                if (position != -1) {
                    mBinding.activeList.adapter?.notifyItemChanged(position, vnList[position])
                } else {
                    mBinding.activeList.adapter?.notifyDataSetChanged()
                }
            }
    }

    /**
     * 点击事件
     */
    private fun clickListener() {
        (mBinding.activeList.adapter as GodOfFortuneAdapter).setClickListener(object :
            PositionListener {
            override fun clickListener(position: Int) {
                // A visitor gets a hint instead; confirming it clears the activity stack and
                // routes to login, and the return skips the flag handling.
                if (userInfo.isVisitor) {
                    DialogUtil.titleHint(
                        "温馨提示",
                        "您当前为游客，快去登录召唤财神爷吧^_^"
                    ) {
                        ActivityStackManager.getInstance().finishAllActivities()
                        HiRoute.startActivity(null, "/account/login")
                    }
                    return
                }
                val data = vnList[position]
                // 0 opens the entry, 1 shows its details, and every other flag offers it for
                // purchase.
                when (data.flag) {
                    0 -> {
                        // When the open request answers, only this row is refreshed.
                        viewModel.openVnActivity(userInfo.appEName, data.vn)
                            .observe(this@TheGodOfFortuneActivity) { _ ->
                                initData(position)
                            }
                        loadingDialog = GodDialogUtil.loadingDialog(this@TheGodOfFortuneActivity)
                        loadingDialog.show()

                        // The four-second delay runs independently of the open request, so the
                        // invite dialogs appear after 4000 ms whether or not the request has
                        // answered.
                        val message = Message()
                        message.what = 0
                        message.obj = position
                        handler.sendMessageDelayed(message, 4000L)
                    }
                    1 -> {
                        val intent = Intent(
                            this@TheGodOfFortuneActivity,
                            TheGodOfFortuneDescActivity::class.java
                        )
                        // putExtra with an object compiles only if GodVnMo is Serializable or
                        // Parcelable.
                        intent.putExtra("godVnMo", data)
                        startActivity(
                            intent
                        )
                    }
                    else -> {
                        showBuyDialog(data)
                    }
                }
            }
        })

        mBinding.ivRule.setOnClickListener {
            GodDialogUtil.godRuleDialog()
        }

        mBinding.btnCallSucceed.setOnClickListener {
            startActivity(TheGodOfFortuneCallSucceedActivity::class.java)
        }
    }

    /**
     * Three dialogs are chained, each opened from the previous one's confirm callback. The count
     * shown is inviteSum minus hasInviteNum, for example 5 - 2 = 3 invites left.
     */
    private fun showOtherDialog(godVnMo: GodVnMo) {
        GodDialogUtil.loadingFinishDialog {
            GodDialogUtil.godContinueDialog(godVnMo.inviteSum - godVnMo.hasInviteNum) {
                GodDialogUtil.godOpenWechatDialog {
                    val clipboard: ClipboardManager =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // The link is built from activityOpenID and placed on the clipboard before
                    // WeChat is launched.
                    val clip = ClipData.newPlainText(
                        "text",
                        "https://fortune.example/?openId=" + godVnMo.activityOpenID + "#/activity/fortuneGod"
                    )
                    clipboard.setPrimaryClip(clip)
                    val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
                    // WeChat may not be installed
                    intent?.let { startActivity(it) }
                }
            }
        }
    }

    /**
     * Shown bottom-aligned over a translucent dark mask.
     */
    private fun showBuyDialog(vnMo: GodVnMo) {
        CustomDialog.build().apply {
            setCustomView(object : OnBindView<CustomDialog>(R.layout.buy_dialog) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val vnName: TextView = v.findViewById(R.id.vn_name)
                    val subject: TextView = v.findViewById(R.id.subject)
                    val vnExpired: TextView = v.findViewById(R.id.vn_expired)

                    val vnFullPrice: TextView = v.findViewById(R.id.vn_full_price)
                    val vnPrice: TextView = v.findViewById(R.id.vn_price)
                    val payWayGroup = v.findViewById<RadioGroup>(R.id.rg_pay_way)
                    val nowOver = v.findViewById<TextView>(R.id.now_over)   //当前余额
                    val backNum = v.findViewById<TextView>(R.id.back_num)

                    nowOver.text = "剩余金额${money}元"
                    vnName.text = vnMo.vnName
                    subject.text = userInfo.appCName
                    vnExpired.text = "$testTime" + "到期"
                    vnFullPrice.text = "￥${vnMo.price}"
                    vnPrice.text = "￥${vnMo.activityPrice}"

                    // The refund is activityPrice * 1000 * 0.05; a price of 2.0 gives 2000 * 0.05
                    // = 100.0.
                    backNum.text = SpanTool.getBuilder("返还5%考试币，总共返还：")
                        .append((vnMo.activityPrice * 1000 * 0.05).toString())
                        .setForegroundColor(HiRes.getColor(R.color.color_error))
                        .create()

                    // The currency section is hidden when the layout has it, and the request
                    // always sends testCoinCount 0.
                    val flCurrency = v.findViewById<FrameLayout>(R.id.fl_currency)  //考试币
                    flCurrency?.let {
                        it.visibility = View.GONE
                    }

                    v.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                        dialog.dismiss()    //关闭
                    }

                    v.findViewById<Button>(R.id.btn_pay).setOnClickListener {              //确认支付
                        // LinkedHashMap keeps the request fields in insertion order.
                        val map = LinkedHashMap<String, Any>()
                        map["appEName"] = userInfo.appEName
                        // The single vn is sent as a bracketed list string, for example 12 becomes
                        // "[12]".
                        map["vnStr"] = "[${vnMo.vn}]"
                        map["testCoinCount"] = 0
                        map["godActivityID"] = vnMo.activityOpenID

                        // Balance path: a price of 30 against a balance of 20 leads to the
                        // recharge prompt, and the return stops the order from being sent.
                        if (payWayGroup.checkedRadioButtonId == R.id.pay_way_over) { //余额支付
                            if (vnMo.activityPrice > money) {  //直接充值
                                DialogUtil.titleHint(
                                    "提示",
                                    "充值",
                                    "您当前余额不足，请充值或使用其他购买方式"
                                ) {
                                    dialog.dismiss()
                                    jumpRecharge()
                                }
                                return@setOnClickListener
                            }

                            DialogUtil.titleHint(
                                "支付确认",
                                SpanTool.getBuilder("是否使用余额支付共")
                                    .append("￥${vnMo.activityPrice}")
                                    .setForegroundColor(HiRes.getColor(R.color.color_error))
                                    .append("元？")
                                    .create(), true, "确认支付"
                            ) {
                                viewModel.rechargePay(map)
                                    .observe(this@TheGodOfFortuneActivity) { _ ->
                                        dialog.dismiss()
                                        // The local balance is lowered right away; the server
                                        // value returns when paySuccessHint reloads the list.
                                        money -= vnMo.activityPrice
                                        paySuccessHint("购买成功，开始学习吧")
                                    }
                            }
                            return@setOnClickListener
                        }

                        // Any selection other than balance or WeChat, including no selection, is
                        // sent as "zfb".
                        map["payMode"] =
                            if (payWayGroup.checkedRadioButtonId == R.id.pay_way_wechat) "wx" else "zfb" //zfb：支付宝  wx：微信
                        viewModel.pay(map)
                            .observe(this@TheGodOfFortuneActivity) { dto ->
                                dialog.dismiss()
                                // component1 is the Alipay order info and component4 the WeChat
                                // parameters; only the one for the order's pay mode is used.
                                val aliPay = dto.component1()
                                // Only the part for the chosen pay mode is passed on.
                                val wxPay = dto.component4()
                                //微信
                                if (map["payMode"] == "wx") {
                                    wxPayFun(wxPay)
                                    return@observe
                                }
                                //支付宝
                                aliPayFun(aliPay)
                            }
                    }
                }
            })
        }
            .setMaskColor(Color.parseColor("#99000000"))
            .setAlign(CustomDialog.ALIGN.BOTTOM)
            .show()
    }

    /**
     * Passes the current balance as a Float extra.
     */
    private fun jumpRecharge() {
        val intent = Intent(this@TheGodOfFortuneActivity, OverSystemActivity::class.java)
        intent.putExtra("money", money)
        startActivity(intent)
    }

    /**
     * 支付宝支付
     */
    private fun aliPayFun(orderInfo: Any) {
        // On "9000" payResult is posted to the main looper; "6001" shows a cancellation toast, and
        // any other status shows a failure toast.
        PayHelper.pay(this, orderInfo.toString()) { resultStatus ->
            when {
                resultStatus!!.resultStatus == "9000" -> {
                    Handler(
                        Looper.getMainLooper()
                    ).post {
                        payResult()
                    }
                }
                resultStatus.resultStatus == "6001" -> {
                    ToastUtils.center("您已取消支付")
                }
                else -> {
                    ToastUtils.center("支付失败，请稍后重试")
                }
            }
        }
    }

    /**
     * 微信支付
     */
    private fun wxPayFun(wxpay: Wxpay) {
        // Copies the server's fields into the keys WxPayHelper reads, with signType fixed to MD5.
        val map = HashMap<String, String>()
        map["appId"] = wxpay.appid
        map["partnerId"] = wxpay.partnerid
        map["prepayId"] = wxpay.prepayid
        map["packageValue"] = wxpay.`package`
        map["nonceStr"] = wxpay.noncestr
        map["timeStamp"] = wxpay.timestamp
        map["sign"] = wxpay.sign
        map["signType"] = "MD5"

        // Only a result code of 0 starts the payment query; null or any other code does nothing
        // here.
        WxPayHelper.wxPay(this, map) { integer ->
            if (integer != null) {
                if (integer == 0) {
                    //支付成功
                    payResult()
                }
            }
        }
    }

    /**
     * Queries with the trade number held by the view model. Status "0" is shown as cancelled, and
     * any other status is shown as success.
     */
    private fun payResult() = viewModel.payQuery(viewModel.getOutTradeNo())
        .observe(this) { dto ->
            paySuccessHint(if (TextUtils.equals(dto.component1().status, "0"))
                "支付取消"
            else
                "支付成功，开始学习吧\n" +
                        "返还的考试币已入账~")
        }


    /**
     * 支付成功提示
     */
    private fun paySuccessHint(msg: String) {
        // The dialog cannot be cancelled. Its OK button reloads the list and posts a sticky true
        // on "has_pay_active" for observers of that key.
        MessageDialog.show(
            "提示",
            msg,
            "确定"
        ).setOkButtonClickListener { dialog, v ->
            dialog.dismiss()
            initData(-1)
            HiDataBus.with("has_pay_active").postStickyData(true);
            true
        }.setCancelable(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending delayed message so it cannot show dialogs after the screen is gone; the
        // adapter's timers are cancelled as well.
        handler.removeCallbacksAndMessages(null)
        (mBinding.activeList.adapter as GodOfFortuneAdapter).cancelDownTimer()
    }


}
