/*
 * Shows a points balance passed in by the caller and lets the user recharge it by a preset or
 * typed amount through WeChat or Alipay. The selected amount lives in rechargeNum, which the radio
 * group and the text field both write and the confirm button label mirrors. Confirming places an
 * order through PayModel and hands the result to the chosen channel's SDK. A reported success then
 * queries the order status, shows a dialog, posts the amount on the data bus and closes the
 * screen.
 */
package com.fenvatec.biz_pay.over

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.kongzue.dialogx.dialogs.MessageDialog
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_pay.R
import com.fenvatec.biz_pay.api.PayModel
import com.fenvatec.biz_pay.api.Wxpay
import com.fenvatec.biz_pay.databinding.OverSystemActivityBinding
import com.fenvatec.lib_ability.pay.ali.PayHelper
import com.fenvatec.lib_ability.pay.wechat.WxPayHelper
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.SpanTool
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 点数系统
 */
class OverSystemActivity : HiBaseActivity<OverSystemActivityBinding>() {

    /**
     * Read once when the activity is constructed; the recharge call sends its appEName.
     */
    private val userInfo: UserLoginMo = UserManager.getInstance().getUserInfo();
    private val viewModel: PayModel by viewModels()
    private var overMoney: Float = 0f

    /**
     * 获取当前点击的充值金额
     */
    var rechargeNum = 50

    override fun initViewBinding(inflater: LayoutInflater): OverSystemActivityBinding {
        return OverSystemActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to 0 when the caller put no "money" extra, so the balance then reads "0.0".
        overMoney = intent.getFloatExtra("money", 0f)

        initView()
        clickListener()
    }

    private fun initView() {
        mBinding.overTotal.text = overMoney.toString()
        mBinding.btnRecharge.text = "确认充值${rechargeNum}元"
        // Without LinkMovementMethod the ClickableSpan below receives no taps.
        mBinding.rechargeAgreement.movementMethod = LinkMovementMethod.getInstance();
        mBinding.rechargeAgreement.setBackgroundColor(HiRes.getColor(R.color.trans))
        // A transparent highlight keeps the agreement text from flashing a colour when the link is
        // tapped.
        mBinding.rechargeAgreement.setHighlightColor(HiRes.getColor(R.color.trans))
        SpanTool.getBuilder("点击充值即表示您已同意")
            .append("《充值协议》").setForegroundColor(HiRes.getColor(R.color.color_accent)).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The web route gets no extras, so the page type is handed over only through
                    // this shared AppConfig field.
                    AppConfig.webType = WebType.RECHARGE_AGREEMENT
                    HiRoute.startActivity(
                        this@OverSystemActivity,
                        "/base/web"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Clears the underline that the default ClickableSpan drawing adds.
                    ds.isUnderlineText = false;
                }

            }).into(mBinding.rechargeAgreement)

    }

    private fun clickListener() {
        mBinding.tvExpensesRecord.setOnClickListener {
            val bundle = Bundle();
            // Opens the record screen with isCurrency set to false.
            bundle.putBoolean("isCurrency", false)
            HiRoute.startActivity(this@OverSystemActivity, bundle, "/pay/record")
        }
        //购买课程
        mBinding.buyClass.setOnClickListener {
            HiRoute.startActivity(this@OverSystemActivity, "/pay/pay")
        }
        //充值
        mBinding.customRbtGroup.setOnCheckedChangeListener { group, checkedId ->
            mBinding.inputRechargeNum.visibility = View.GONE
            // Every change first hides the custom input, and only an id outside the five presets
            // shows it again. Checking recharge_num_168, for example, sets rechargeNum to 168 and
            // the label to that amount. The custom branch keeps the previous amount until valid
            // text is typed.
            if (checkedId == R.id.recharge_num_50) {
                rechargeNum = 50;
            } else if (checkedId == R.id.recharge_num_80) {
                rechargeNum = 80;
            } else if (checkedId == R.id.recharge_num_100) {
                rechargeNum = 100;
            } else if (checkedId == R.id.recharge_num_168) {
                rechargeNum = 168;
            } else if (checkedId == R.id.recharge_num_298) {
                rechargeNum = 298;
            } else {
                mBinding.inputRechargeNum.visibility = View.VISIBLE
            }
            mBinding.btnRecharge.text = "确认充值${rechargeNum}元"
        }
        mBinding.inputRechargeNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val amount = mBinding.inputRechargeNum.text.toString()
                val trim: String = amount.trim()
                // Empty text and zero leave rechargeNum and the label unchanged, so clearing the
                // field keeps the last amount. Input such as " 120 " is trimmed and sets 120.
                if (trim.isNotEmpty() && Integer.parseInt(trim) != 0) {
                    rechargeNum = Integer.parseInt(trim)
                    mBinding.btnRecharge.text = "确认充值${rechargeNum}元"
                }
            }
        })

        mBinding.btnRecharge.setOnClickListener {
            // The pay channel the order is placed with also picks its result: "wx" the WeChat
            // parameters and "zfb" the Alipay order string.
            val payMode = if (mBinding.rgPayWay.checkedRadioButtonId == R.id.pay_way_wechat) "wx" else "zfb"
            // Each tap observes a new LiveData from recharge, tied to this activity's lifecycle.
            // The destructured result gives its first component to Alipay and its fourth to
            // WeChat.
            viewModel.recharge(
                userInfo.appEName,
                payMode,
                rechargeNum
            )
                .observe(this@OverSystemActivity) { (orderInfo, _, _, wxpay) ->
                    if (payMode == "wx") {
                        wxPayFun(wxpay)
                    } else {
                        aliPayFun(orderInfo)
                    }
                }
        }

    }

    private fun aliPayFun(orderInfo: Any) {
        // The Alipay SDK receives the order info as a string. Code 9000 leads to the status query,
        // and 6001 shows the cancelled toast. Any other code shows the failure toast.
        PayHelper.pay(this, orderInfo.toString()) { result ->
            when (result.resultStatus) {
                "9000" -> {
                    // payResult observes LiveData, which must be done on the main thread, so the
                    // call is posted to the main looper.
                    Handler(Looper.getMainLooper()).post {
                        payResult()
                    }
                }
                "6001" -> {
                    ToastUtils.center("您已取消支付")
                }
                else -> {
                    ToastUtils.center("支付失败，请稍后重试")
                }
            }
        }
    }

    private fun wxPayFun(wxpay: Wxpay) {
        // The map is built from the server's WeChat fields, and signType is always set to MD5.
        val params = HashMap<String, String>()
        params["appId"] = wxpay.appid
        params["partnerId"] = wxpay.partnerid
        params["prepayId"] = wxpay.prepayid
        params["packageValue"] = wxpay.`package`
        params["nonceStr"] = wxpay.noncestr
        params["timeStamp"] = wxpay.timestamp
        params["sign"] = wxpay.sign
        params["signType"] = "MD5"
        WxPayHelper.wxPay(this, params) {
            // Only result code 0 starts the status query. A null result or any other code does
            // nothing and shows no message.
            if (it != null) {
                if (it == 0) {
                    payResult()
                }
            }
        }
    }

    private fun payResult() {
        // Queries whatever trade number the view model holds when this runs.
        viewModel.payQuery(viewModel.getOutTradeNo()).observe(this) { (order) ->
            MessageDialog.show(
                "提示",
                if (TextUtils.equals(order.status, "0")) "支付取消" else "支付成功,去购买课程吧",
                "确定"
            )
                .setOkButtonClickListener { dialog, _ ->
                    dialog.dismiss()
                    // Posted as sticky data, so an observer of "has_active" that registers after
                    // this still receives the recharged amount.
                    HiDataBus.with("has_active").postStickyData(rechargeNum);
                    this@OverSystemActivity.finish()
                    true
                }.setCancelable(false)
        }
    }

}
