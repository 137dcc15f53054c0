/*
 * Shows the detail page for one VnMo item passed in through the launching intent, loads its imgUrl
 * into a WebView, and lets a logged-in user add it to the cart or buy it. Buying opens a bottom
 * sheet where the user picks balance, WeChat or Alipay and can spend exam coins. A balance
 * purchase goes straight to rechargePay, while the other two place an order through PayModel.pay
 * and pass the returned data to the matching payment helper. After a helper reports success,
 * payResult asks the server for the order status, and the final dialog posts a sticky
 * has_pay_active event.
 */
package com.fenvatec.biz_pay

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.DialogUtil
import com.fenvatec.biz_pay.api.PayModel
import com.fenvatec.biz_pay.api.VnMo
import com.fenvatec.biz_pay.api.Wxpay
import com.fenvatec.biz_pay.databinding.VnDescActivityBinding
import com.fenvatec.biz_pay.over.OverSystemActivity
import com.fenvatec.lib_ability.pay.ali.PayHelper
import com.fenvatec.lib_ability.pay.wechat.WxPayHelper
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.SpanTool
import com.fenvatec.lib_common.util.ToastUtils
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * The lateinit fields are assigned in initView, which onCreate runs before clickListener, so every
 * click handler sees them filled.
 */
class VnDescActivity : HiBaseActivity<VnDescActivityBinding>() {

    private lateinit var vnMo: VnMo
    /**
     * Account balance in yuan from the "money" extra, defaulting to 0. It is compared with
     * vnMo.price and forwarded to OverSystemActivity when topping up.
     */
    private var overMoney = 0f
    /**
     * The user's whole coin balance; the buy sheet caps how much of it may be spent.
     */
    private var testCoinSum: Int = 0
    /**
     * Label chosen by the caller. The exact text "已开通" marks the item as already owned, which
     * hides the cart button and makes the buy button do nothing.
     */
    private lateinit var btnName: String
    private lateinit var testTime: String
    /**
     * Read once when the activity is constructed, so a login change made elsewhere is not seen
     * while this screen is alive.
     */
    private val userInfo: UserLoginMo = UserManager.getInstance().userInfo
    private val viewModel: PayModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        clickListener()
    }

    override fun initViewBinding(inflater: LayoutInflater): VnDescActivityBinding {
        return VnDescActivityBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        initWebView()
        overMoney = intent.getFloatExtra("money", 0f)
        testCoinSum = intent.getIntExtra("testCoinSum", 0)
        // The "vnMo", "testTime" and "btnName" extras are required: a missing one makes the cast
        // or the !! below throw and the screen fails to open.
        vnMo = intent.getSerializableExtra("vnMo") as VnMo
        testTime = intent.getStringExtra("testTime")!!
        btnName = intent.getStringExtra("btnName")!!
        // Subject name and item name are joined with no separator.
        mBinding.tvName.text = userInfo.appCName + vnMo.vnName
        mBinding.tvEndTime.text = "到期时间：$testTime"
        mBinding.tvPrice1.text = "￥" + vnMo.price + "起"
        mBinding.tvPrice.text = "￥" + vnMo.price + "起"
        mBinding.btnBuy.text = btnName
        // The WebView is already configured by initWebView above, so the page loads with those
        // settings.
        mBinding.webView.loadUrl(vnMo.imgUrl)

        // Owned items keep only the buy button, restyled; the matching early return in
        // clickListener stops it from buying again.
        if (TextUtils.equals(btnName, "已开通")) {
            mBinding.addShoppingCart.visibility = View.GONE
            mBinding.btnBuy.setBackgroundResource(R.drawable.has_open_btn_bg)
        } else {
            mBinding.btnBuy.setBackgroundResource(R.drawable.buy_btn_bg)
            // These two named items never get a cart button, even when not yet owned.
            if (TextUtils.equals(vnMo.vnName, "速记小抄") || TextUtils.equals(
                    vnMo.vnName,
                    "全程协议班"
                )
            ) {
                mBinding.addShoppingCart.visibility = View.GONE
            } else {
                mBinding.addShoppingCart.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val mWebView = mBinding.webView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        mWebView.requestFocus()
        mWebView.isVerticalScrollBarEnabled = false
        mWebView.isHorizontalScrollBarEnabled = false
        val webSettings: WebSettings = mWebView.settings
        // Fixed at 100 so the system font scale does not resize the page text.
        webSettings.textZoom = 100
        webSettings.domStorageEnabled = true
        webSettings.blockNetworkImage = false
        webSettings.loadsImagesAutomatically = true
        webSettings.allowFileAccess = true
        webSettings.javaScriptEnabled = true
        // Together with overview mode, this zooms the page out to fit the screen width.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        // Hardware layer on API 21 and newer, software layer on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // An empty WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an external browser.
        mWebView.webViewClient = object : WebViewClient() {}
        mWebView.webChromeClient = WebChromeClient()
    }

    private fun clickListener() {
        mBinding.btnBuy.setOnClickListener {
            if (btnName == "已开通") {
                return@setOnClickListener
            }
            // Visitors cannot buy: confirming the hint closes every activity on the stack and
            // routes to login.
            if (userInfo.isVisitor) {
                DialogUtil.titleHint("温馨提示", "您当前为游客，暂不支持购买哦，请登录后购买^_^"
                ) { _: View? ->
                    //退出登录
                    ActivityStackManager.getInstance().finishAllActivities()
                    HiRoute.startActivity(null, "/account/login")
                }
                return@setOnClickListener
            }
            showBuyDialog()
        }
        mBinding.addShoppingCart.setOnClickListener {
            if (userInfo.isVisitor) {
                DialogUtil.titleHint("温馨提示", "您当前为游客，暂不支持购物车功能哦，请登录后购买^_^"
                ) { _: View? ->
                    //退出登录
                    ActivityStackManager.getInstance().finishAllActivities()
                    HiRoute.startActivity(null, "/account/login")
                }
                return@setOnClickListener
            }
            // Adds one unit of vnMo.vn to the cart; the result is not observed here.
            viewModel.addShoppingCart(userInfo.appEName, vnMo.vn, 1)
        }
        mBinding.llCustomerService.setOnClickListener {
            // Opens customer service tagged with this page's title and a purchase-inquiry topic.
            QiYuHelper.qiYuKeFu(
                this,
                "班次详情页",
                "购买咨询"
            )
        }
    }

    private fun showBuyDialog() {
        // A new bottom sheet is built from buy_dialog on each tap, and onBind fills its views from
        // the fields read in initView.
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.buy_dialog) {
                override fun onBind(
                    dialog: CustomDialog,
                    v: View
                ) {
                    val vnName = v.findViewById<TextView>(R.id.vn_name)
                    val subject = v.findViewById<TextView>(R.id.subject)//科目名称
                    val vnExpired = v.findViewById<TextView>(R.id.vn_expired)//考期时间
                    val vnFullPrice = v.findViewById<TextView>(R.id.vn_full_price)//班次原价
                    val vnPrice = v.findViewById<TextView>(R.id.vn_price)//班次售价
                    val group = v.findViewById<RadioGroup>(R.id.rg_pay_way)//支付方式
                    val overView = v.findViewById<TextView>(R.id.now_over)//当前余额
                    val box = v.findViewById<CheckBox>(R.id.currency)//考试币
                    // The float is printed as is, so a balance of 12.5 shows as 剩余金额12.5元.
                    overView.text = "剩余金额" + overMoney + "元"
                    subject.text = userInfo.appCName
                    vnName.text = vnMo.vnName
                    vnExpired.text = "${testTime}到期"
                    vnFullPrice.text = "￥" + vnMo.orgPrice
                    vnPrice.text = "￥" + vnMo.price
                    v.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
                    //可用考试币
                    val testCoin: Int =
                        if (testCoinSum > vnMo.price.toFloat() * vnMo.coinUseRatio * 1000) (vnMo.price.toFloat() * vnMo.coinUseRatio * 1000).toInt() else testCoinSum
                    // testCoin above is testCoinSum capped at price × coinUseRatio × 1000
                    // (1000 coins = 1 yuan), truncated to Int. For example, price 100, ratio 0.05
                    // and a balance of 8000 give 5000 coins. The label divides by 1000, so 5000
                    // coins show as 5.0 yuan.
                    box.text = SpanTool.getBuilder(
                        "可用"
                    ).append(testCoin.toString())
                        .setForegroundColor(HiRes.getColor(R.color.color_error))
                        .append("考试币抵用")
                        .append((testCoin / 1000F).toString())
                        .setForegroundColor(HiRes.getColor(R.color.color_error))
                        .append("元")
                        .create()
                    // Only the shown price changes here. For example, price 100 with 5000 usable
                    // coins shows ￥95.0 when checked and ￥100 when unchecked; the charged amount
                    // is set by testCoinCount at pay time.
                    box.setOnCheckedChangeListener { _, isChecked ->
                        vnPrice.text = if (isChecked) {
                            "￥" + (vnMo.price - testCoin / 1000F)
                        } else {
                            "￥" + vnMo.price
                        }
                    }
                    v.findViewById<Button>(R.id.btn_pay).setOnClickListener {
                        // LinkedHashMap keeps the keys in the order they are inserted.
                        val params: MutableMap<String, Any> = LinkedHashMap()
                        params["appEName"] = userInfo.appEName
                        // The item id is wrapped as a one-element list string, e.g. vn 12 becomes
                        // "[12]".
                        params["vnStr"] = "[${vnMo.vn}]"
                        // Coins are sent only if the box is checked when Pay is pressed.
                        params["testCoinCount"] = if (box.isChecked) testCoin else 0
                        if (group.checkedRadioButtonId == R.id.pay_way_over) {
                            if (vnMo.price > overMoney) {
                                // Insufficient balance: the hint's recharge button closes the
                                // sheet and opens OverSystemActivity with the current balance, and
                                // the return skips placing any order.
                                DialogUtil.titleHint("提示", "充值", "您当前余额不足，请充值或使用其他购买方式"
                                ) { _: View? ->
                                    dialog.dismiss()
                                    val intent = Intent(this@VnDescActivity, OverSystemActivity::class.java)
                                    intent.putExtra("money", overMoney)
                                    startActivity(intent)
                                }

                                return@setOnClickListener

                            }
                            // Balance purchases report success directly from this emission without
                            // calling payResult.
                            viewModel.rechargePay(params).observe(this@VnDescActivity) {
                                dialog.dismiss()
                                paySuccessHint("购买成功，开始学习吧")
                            }
                        } else {
                            // Any choice other than the WeChat button, including no selection (id
                            // -1), falls through to "zfb".
                            params["payMode"] = if (group.checkedRadioButtonId == R.id.pay_way_wechat) "wx" else "zfb"
                            viewModel.pay(params).observe(this@VnDescActivity) {
                                dialog.dismiss()
                                if (params["payMode"] == "wx") {
                                    // The fourth component carries the WeChat parameters and the
                                    // first the Alipay order string. The branch follows the pay
                                    // mode the order was placed with.
                                    wxPayFun(it.component4())
                                } else {
                                    // The order data is passed untyped; aliPayFun turns it into a
                                    // string with toString before handing it to the helper.
                                    aliPayFun(it.component1())
                                }
                            }
                        }

                    }
                }

            }).setMaskColor(Color.parseColor("#99000000"))
            .setAlign(CustomDialog.ALIGN.BOTTOM)
            .show()
    }

    //支付宝支付
    private fun aliPayFun(orderInfo: Any?) {
        // 9000 is posted to the main looper because payResult observes LiveData, which must be
        // done on the main thread. The other codes show a toast from the callback thread, which
        // ToastUtils moves to the main thread.
        PayHelper.pay(this, orderInfo.toString()) { resultStatus ->
            when (resultStatus!!.resultStatus) {
                "9000" -> Handler(Looper.getMainLooper()).post { payResult() }
                "6001" -> {
                    // Code 6001 means the user cancelled; no status query is made.
                    ToastUtils.center("您已取消支付")
                }
                else -> {
                    ToastUtils.center("支付失败，请稍后重试")
                }
            }
        }
    }

    //微信支付
    private fun wxPayFun(wxpay: Wxpay) {
        // Copies the server's order fields into the map handed to WxPayHelper, with signType fixed
        // to "MD5".
        val weChatMap = HashMap<String, Any?>()
        weChatMap["appId"] = wxpay.appid
        weChatMap["partnerId"] = wxpay.partnerid
        weChatMap["prepayId"] = wxpay.prepayid
        weChatMap["packageValue"] = wxpay.`package`
        weChatMap["nonceStr"] = wxpay.noncestr
        weChatMap["timeStamp"] = wxpay.timestamp
        weChatMap["sign"] = wxpay.sign
        weChatMap["signType"] = "MD5"

        WxPayHelper.wxPay(this, weChatMap) {
            // Only code 0 leads to the status query; a null or any other code is dropped with no
            // message, unlike the Alipay path.
            if (it != null) {
                if (it == 0) {
                    payResult()
                }
            }
        }
    }

    //查询支付结果
    private fun payResult() {
        // Uses the trade number held by the same view model. A status of "0" is shown as
        // cancelled, and any other status as success.
        viewModel.payQuery(viewModel.getOutTradeNo()).observe(this) {
            paySuccessHint(
                if (TextUtils.equals(
                        it.component1().status,
                        "0"
                    )
                ) "支付取消" else "支付成功，开始学习吧"
            )
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press OK. Because the event is sticky,
     * screens that subscribe to has_pay_active later still receive true.
     */
    private fun paySuccessHint(msg: String) {
        MessageDialog.show("提示", msg, "确定")
            .setOkButtonClickListener { dialog, _ ->
                dialog.dismiss()
                //通知刷新页面
                HiDataBus.with("has_pay_active").postStickyData(true)
                true
            }
            .setCancelable(false)
    }


    /**
     * Blanks the page and clears history, then detaches the WebView from its parent before
     * destroy, and calls super last. The ViewGroup cast throws if the WebView has already been
     * detached.
     */
    override fun onDestroy() {
        val mWebView = mBinding.webView
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        mWebView.clearHistory()
        //销毁webView前先从父控件中移除
        (mWebView.parent as ViewGroup).removeView(mBinding.webView)
        mWebView.destroy()
        super.onDestroy()
    }
}
