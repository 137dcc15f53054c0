/*
 * Shows a purchase screen that lists classes, the classes the account already owns and a shopping
 * cart, and lets the user buy one class or the whole cart from the account balance, by WeChat or
 * by Alipay. initData loads the account first and then the cart into three shared lists: vnMoList,
 * payList and shoppingCartList. The two adapters show these lists, and the click handlers change
 * them in place. After every cart change, bottomPriceShow must recompute totalPriceNum and
 * totalDisCountPrice, because showBuyDialog reads both when pricing a cart purchase. A confirmed
 * payment clears the cart on the server, shows a hint, and reloads everything through initData.
 */
package com.fenvatec.biz_pay

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.PayMo
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.DialogUtil
import com.fenvatec.biz_pay.api.PayModel
import com.fenvatec.biz_pay.api.ShoppingCartMo
import com.fenvatec.biz_pay.api.VnMo
import com.fenvatec.biz_pay.api.Wxpay
import com.fenvatec.biz_pay.databinding.PayActivityBinding
import com.fenvatec.biz_pay.over.OverSystemActivity
import com.fenvatec.lib_ability.pay.ali.PayHelper
import com.fenvatec.lib_ability.pay.wechat.WxPayHelper
import com.fenvatec.lib_ability.service.JPushHelper
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.SpanTool
import com.fenvatec.lib_common.util.ToastUtils
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Holds all screen state in the fields below, and changes it only from main-thread callbacks:
 * LiveData observers, click listeners and animator listeners.
 */
class PayActivity : HiBaseActivity<PayActivityBinding>() {

    /**
     * Read once when the activity is built, and reused for every request and label.
     */
    private val userInfo = UserManager.getInstance().userInfo
    private val viewModel by viewModels<PayModel>()
    /**
     * Account balance in yuan, taken from getVnInfo. It is checked against the price for balance
     * payment and passed on to the recharge and detail screens.
     */
    private var money = 0f
    /**
     * Exam-coin balance. It is 0 when the class adapter is built, so the adapter only gets the
     * real value through later setData calls.
     */
    private var testCoinSum = 0
    /**
     * Expiry text from the account response. It is shown in the buy dialog and passed to the cart
     * adapter.
     */
    private var testTime = ""

    /**
     * The adapters receive these exact list objects. Every refresh therefore uses clear plus
     * addAll, never reassignment, so the adapters keep seeing the current data.
     */
    private val vnMoList: ArrayList<VnMo> = ArrayList()
    private val payList: ArrayList<PayMo> = ArrayList()
    private val shoppingCartList: ArrayList<ShoppingCartMo> = ArrayList()

    override fun initViewBinding(inflater: LayoutInflater): PayActivityBinding {
        return PayActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        clickListener()
    }

    private fun initView() {
        //用于监听活动支付
        HiDataBus.with("has_pay_active").observerSticky(this, true) {
            initData()
        }
        mBinding.nickName.text = userInfo.nickName
        mBinding.subject.text = userInfo.appCName

        //初始化购买的班次列表
        mBinding.vnClassList.apply {
            //Item不滑动
            overScrollMode = View.OVER_SCROLL_NEVER
            // Scrolling is turned off in both directions, so the class list never scrolls by
            // itself.
            layoutManager = object : LinearLayoutManager(this@PayActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            // testCoinSum is still 0 here. initData later pushes the loaded value in with setData.
            adapter = VnClassListAdapter(this@PayActivity, vnMoList, payList, testCoinSum)
        }

        //初始化购物车列表
        mBinding.cartList.apply {
            layoutManager = LinearLayoutManager(this@PayActivity)
            // testTime is still empty here. It is refreshed whenever cartAdapter.setData is
            // called.
            adapter = CartListAdapter(this@PayActivity, shoppingCartList, testTime)
        }

        // A placeholder footer of ￥0 is shown until bottomPriceShow draws the real cart totals.
        mBinding.totalPrice.text = SpanTool.getBuilder("合计")
            .setProportion(0.6f).setForegroundColor(HiRes.getColor(R.color.color_text))
            .append("￥").setProportion(0.6f).setForegroundColor(HiRes.getColor(R.color.color_accent))
            .append("0").setForegroundColor(HiRes.getColor(R.color.color_accent))
            .create()

        mBinding.costPrice.text = "原价：￥0"
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back from the detail, recharge or payment screens
        // refreshes the balance, coins, owned classes and cart.
        initData()
    }

    private fun initData() {
        // The wait dialog is dismissed only at the end of the nested cart callback, after both
        // requests have answered.
        WaitDialog.show("")
        // The cart is fetched only after the account info arrives, because marking vnMoList with
        // isAddCart needs the fresh class list.
        viewModel.getVnInfo(userInfo.appEName).observe(this) { mo ->
            //账户余额
            money = mo.moneySum.toFloat()
            //账户考试币
            testCoinSum = mo.testCoinSum
            // The coin label updates right away, but the class adapter gets the new coin count
            // only after the cart request returns.
            mBinding.examCurrency.text = testCoinSum.toString()
            //到期时间
            testTime = mo.testTime
            //所有班次列表
            vnMoList.clear()
            // Replaces the contents in place, keeping the list object that the adapter and the
            // click handlers index into.
            vnMoList.addAll(mo.vnList)

            //已经开通班次列表
            val sortList = mo.payList.sortedWith { o1, o2 -> (o2.vn - o1.vn) }

            // Owned classes sorted by vn in descending order, e.g. vn 5, 2, 8 becomes 8, 5, 2.
            // setJPushTag still gets the unsorted server list.
            payList.clear()
            payList.addAll(sortList)

            //设置极光推送标签
            setJPushTag(mo.payList)

            //购物车列表
            viewModel.getShoppingCart(userInfo.appEName).observe(this) {
                // The cart is replaced whole on every load, so it always matches the server.
                shoppingCartList.clear()
                shoppingCartList.addAll(it)
                // The footer and the cart flags on the class list are updated only when the server
                // cart has items.
                if (shoppingCartList.isNotEmpty()) {
                    //底部价格加载
                    bottomPriceShow()
                    //根据购物车状态对vnMoList进行修改为选中，出现在购物车中间会展示购物图标
                    for (vnMo in vnMoList) {
                        // A flag is only ever set to true here. Classes not in the cart keep
                        // whatever isAddCart value came with the account response.
                        val isAddCart = it.any { shoppingCartMo -> shoppingCartMo.vn == vnMo.vn }
                        if (isAddCart) {
                            vnMo.isAddCart = true
                        }
                    }
                }
                (mBinding.vnClassList.adapter as VnClassListAdapter).setData(
                    vnMoList,
                    payList,
                    testCoinSum
                )
                // Closes the dialog opened at the start of initData, once both lists are pushed to
                // the adapter.
                WaitDialog.dismiss()
            }
        }
    }

    /**
     * 设置极光推送标签
     */
    private fun setJPushTag(payList: List<PayMo>?) {
        // No owned classes gives the not-bought push tag. Otherwise each owned vnName becomes a
        // tag.
        if (payList.isNullOrEmpty()) {
            JPushHelper.setNotBuy(this)
        } else {
            val pushStr = ArrayList<String>()
            for (mo in payList) {
                pushStr.add(mo.vnName)
            }
            JPushHelper.setVnName(this, pushStr)
        }
    }

    private fun clickListener() {
        //班次列表监听
        val adapter = mBinding.vnClassList.adapter as VnClassListAdapter
        // position indexes vnMoList, the same list object the adapter displays.
        adapter.setClickListener { view, position ->
            val mo = vnMoList[position]
            when (view.id) {
                R.id.btn_buy -> {
                    // Visitors cannot buy. Confirming the hint closes every activity and then
                    // routes to the login screen, so login opens on an empty stack.
                    if (userInfo.isVisitor) {
                        DialogUtil.titleHint(
                            "温馨提示",
                            "您当前为游客，暂不支持购买哦，请登录后购买^_^"
                        ) {
                            ActivityStackManager.getInstance().finishAllActivities()
                            HiRoute.startActivity(null, "/account/login")
                        }
                    } else {
                        // Buys a single class. vnMo is non-null here, which the !! uses in
                        // showBuyDialog rely on.
                        showBuyDialog(mo, false)
                    }
                }
                R.id.add_shopping_cart -> {
                    // Passes the clicked view so the cart animation can start from where the tap
                    // happened.
                    addShoppingCart(view, mo)
                }
                R.id.vn_introduce -> {
                    // The class object goes into the intent through putExtra, so VnMo must be
                    // Serializable or Parcelable.
                    val intent = Intent(this, VnDescActivity::class.java).apply {
                        //账户余额
                        putExtra("money", money)
                        //考试币总数
                        putExtra("testCoinSum", testCoinSum)
                        //过期时间
                        putExtra("testTime", testTime)
                        //班次
                        putExtra("vnMo", mo)
                        //选中班次OR购买套餐
                        putExtra("btnName", mo.buttonName)
                    }
                    startActivity(intent)
                }
            }
        }

        //购物车列表监听
        val cartAdapter = mBinding.cartList.adapter as CartListAdapter
        // The callback passes the position of the tapped item in shoppingCartList.
        cartAdapter.setOnListener {
            val mo = shoppingCartList[it]
            // A single vn is sent in the same bracketed form that getVnStr builds, e.g. vn 5
            // becomes "[5]".
            viewModel.delShoppingCart(userInfo.appEName, "[${mo.vn}]").observe(this) { _ ->
                ToastUtils.center("哎呀！被嫌弃了呢(╥╯^╰╥)")
                //取消班次列表中的已加入购物车状态
                val vnMo = vnMoList.firstOrNull { vn -> vn.vn == mo.vn }
                if (vnMo != null) {
                    // Clears the cart flag on the matching class, then pushes all the lists to the
                    // class adapter again so its icon disappears.
                    vnMoList[vnMoList.indexOf(vnMo)].isAddCart = false
                    (mBinding.vnClassList.adapter as VnClassListAdapter).setData(
                        vnMoList,
                        payList,
                        testCoinSum
                    )
                }
                // Removes the item locally only after the server has confirmed the delete, then
                // redraws the cart.
                shoppingCartList.remove(mo)
                cartAdapter.setData(shoppingCartList, testTime)
                // Hides the dropdown once the last item is gone, so an empty cart list is never
                // left open.
                if (shoppingCartList.isEmpty()){
                    mBinding.cartList.visibility = View.GONE
                }
                //底部价格加载
                bottomPriceShow()
            }
        }

        //点击考试币说明按钮，弹出考试币规则简介
        mBinding.ivCurrencyDoubt.setOnClickListener {
            DialogUtil.examCurrencyRule(false)
        }

        //安卓原生调用七鱼客服
        mBinding.qqConsult.setOnClickListener {
            QiYuHelper.qiYuKeFu(this, "安卓原生购买页面", "购买咨询")
        }

        // Opens the screen behind the "/pay/god" route.
        mBinding.theGodOfFortune.setOnClickListener {
            HiRoute.startActivity(this, "/pay/god")
        }

        //购物车图标
        mBinding.shoppingCart.setOnClickListener {
            // Toggles the cart dropdown. It only opens when there are items, and refreshes the
            // adapter each time it opens.
            if (mBinding.cartList.visibility == View.VISIBLE) {
                mBinding.cartList.visibility = View.GONE
            } else {
                if (shoppingCartList.isEmpty()) {
                    ToastUtils.center("当前购物车为空哦，请先添加")
                    return@setOnClickListener
                }
                mBinding.cartList.visibility = View.VISIBLE
                val cartAdapter = mBinding.cartList.adapter as CartListAdapter
                cartAdapter.setData(shoppingCartList, testTime)
            }
        }

        //购物车文字按钮
        mBinding.tvCartDesc.setOnClickListener {
            // Same toggle as the cart icon, so both controls behave the same way.
            if (mBinding.cartList.visibility == View.VISIBLE) {
                mBinding.cartList.visibility = View.GONE
            } else {
                if (shoppingCartList.isEmpty()) {
                    ToastUtils.center("当前购物车为空哦，请先添加")
                    return@setOnClickListener
                }
                mBinding.cartList.visibility = View.VISIBLE
                val cartAdapter = mBinding.cartList.adapter as CartListAdapter
                cartAdapter.setData(shoppingCartList, testTime)
            }
        }

        //立即支付按钮
        mBinding.btnPay.setOnClickListener {
            // A cart purchase passes a null vnMo. isCart set to true keeps every vnMo!! branch in
            // showBuyDialog from running.
            if (shoppingCartList.isNotEmpty()) {
                showBuyDialog(null, true)
            } else {
                ToastUtils.center("请先添加需要购买的班次")
            }
        }
    }

    /**
     * 购买的弹出框
     * @param isCart 是否是从购物车中购买
     */
    private fun showBuyDialog(vnMo: VnMo?, isCart: Boolean) {
        // Builds a bottom-aligned dialog for one purchase. When isCart is false, vnMo must be
        // non-null. When isCart is true, the price comes from totalDisCountPrice, so
        // bottomPriceShow must have run after the last cart change.
        CustomDialog.build().setCustomView(object : OnBindView<CustomDialog>(R.layout.buy_dialog) {
            override fun onBind(dialog: CustomDialog, v: View) {

                //班次名称
                val vnName = v.findViewById<TextView>(R.id.vn_name)
                //购买账户
                val subject = v.findViewById<TextView>(R.id.subject)
                //到期时间
                val vnExpired = v.findViewById<TextView>(R.id.vn_expired)
                //原价
                val vnFullPrice = v.findViewById<TextView>(R.id.vn_full_price)
                //现价
                val vnPrice = v.findViewById<TextView>(R.id.vn_price)
                //支付方式
                val group = v.findViewById<RadioGroup>(R.id.rg_pay_way)
                //账户剩余金额
                val nowOver = v.findViewById<TextView>(R.id.now_over)
                //返还多少考试币
                val backNum = v.findViewById<TextView>(R.id.back_num)
                //复选框
                val box = v.findViewById<CheckBox>(R.id.currency)
                //复选框的父布局
                val layout = v.findViewById<FrameLayout>(R.id.fl_currency)

                // The balance is shown as Kotlin's float text, e.g. 120.5 shows as 120.5 and 120
                // shows as 120.0.
                nowOver.text = "剩余金额${money}元"
                //购物车中购买班次的总金额
                val price = if (isCart) DecimalFormat("0.#")
                    .format(totalDisCountPrice)
                    .toFloat() else vnMo!!.price.toFloat()
                // A cart price above is rounded to one decimal, e.g. 229.46 becomes 229.5. A
                // single purchase uses VnMo.price.
                subject.text = userInfo.appCName
                vnName.text = if (isCart) getCartVnName() else vnMo!!.vnName
                vnExpired.text = "${testTime}到期"
                // For a cart this is totalPriceNum, the sum of undiscounted prices. For one class
                // it is orgPrice.
                vnFullPrice.text = "￥${if (isCart) totalPriceNum else vnMo!!.orgPrice}"
                // Rounds to at most two decimals, e.g. 97.456 shows as ￥97.46.
                vnPrice.text = "￥${DecimalFormat("0.##").format(price)}"
                // The refund is 5% of the price at 1000 coins per yuan, shown as a Double: a price
                // of 100 gives 100 × 1000 × 0.05 = 5000.0.
                backNum.text = SpanTool.getBuilder("返还5%考试币，总共返还：")
                    .append("${price * 1000 * 0.05}")
                    .setForegroundColor(HiRes.getColor(R.color.color_error))
                    .create()

                // The coin option is hidden for a cart purchase. currency below is also 0 in that
                // case, so coins never reduce a cart payment.
                layout?.visibility = if (isCart) View.GONE else View.VISIBLE

                //考试币
                val currency = if (isCart) 0 else {
                    // Usable coins are capped at price × coinUseRatio × 1000. With price 100 and
                    // ratio 0.1 the cap is 10000: a balance of 3000 gives 3000, and a balance of
                    // 20000 gives 10000.
                    vnMo!!.run {
                        if (testCoinSum > price * coinUseRatio * 1000) {
                            (price * coinUseRatio * 1000).toInt()
                        } else testCoinSum
                    }
                }

                // Shows the coin count and its yuan value at 1000 coins per yuan, e.g. 3000 coins
                // are worth 3 yuan.
                box.text = SpanTool.getBuilder("可用")
                    .append("$currency")
                    .setForegroundColor(HiRes.getColor(R.color.color_error))
                    .append("考试币抵用")
                    .append(DecimalFormat("0.##").format(currency.toFloat() / 1000))
                    .setForegroundColor(HiRes.getColor(R.color.color_error))
                    .append("元")
                    .create()

                //监听价格是否变化
                box.setOnCheckedChangeListener { _, isChecked ->
                    var currencyPrice = price
                    // Starts again from the base price on every toggle, so repeated toggles never
                    // stack. With price 100 and 3000 coins, checking shows ￥97.0 and a refund of
                    // 4850.
                    if (isChecked) {
                        currencyPrice -= DecimalFormat("0.##").format(currency.toFloat() / 1000).toFloat()
                    }
                    vnPrice.text = "￥$currencyPrice"
                    backNum.text = SpanTool.getBuilder("返还5%考试币，总共返还：")
                        .append("${(currencyPrice * 1000 * 0.05).toInt()}")
                        .setForegroundColor(HiRes.getColor(R.color.color_error))
                        .create()
                }


                // Closing only dismisses the dialog. No state on the screen changes.
                v.findViewById<ImageView>(R.id.iv_close).run {
                    setOnClickListener {
                        dialog.dismiss()
                    }
                }

                v.findViewById<Button>(R.id.btn_pay).run {
                    setOnClickListener {
                        // Insertion order is kept, so the request parameters go out in the order
                        // added.
                        val map = LinkedHashMap<String, Any>()
                        map["appEName"] = userInfo.appEName
                        // A cart purchase sends the vn list from getVnStr. A single purchase sends
                        // "[vn]".
                        val vnStr = if (isCart) getVnStr() else "[${vnMo!!.vn}]"
                        map["vnStr"] = vnStr
                        // Coins are spent only when the box is checked. For a cart the box is
                        // hidden and currency is 0.
                        map["testCoinCount"] = if (box.isChecked) currency else 0

                        //判断如果是余额支付
                        if (group.checkedRadioButtonId == R.id.pay_way_over) {
                            // The balance check uses the price before any coin deduction.
                            if (price > money) {
                                //判断当前的钱是否足够 -- 不足拉起弹窗提醒
                                DialogUtil.titleHint("提示", "充值", "您当前余额不足，请充值或使用其他购买方式") {
                                    dialog.dismiss()
                                    jumpRecharge()
                                }
                            } else {
                                // Applies the same rounded coin deduction as the checkbox
                                // listener, so the confirmation matches the price shown.
                                var warnValue = price
                                val warnContent = SpanTool.getBuilder("是否使用余额支付共")
                                if (box.isChecked) warnValue -= DecimalFormat("0.##").format(currency.toFloat() / 1000).toFloat()
                                warnContent.append("￥$warnValue").setForegroundColor(HiRes.getColor(R.color.color_error))
                                    .append("元？")
                                DialogUtil.titleHint("支付确认", warnContent.create(),true, "确认支付") {
                                    // Any emission from rechargePay is treated as a completed
                                    // purchase.
                                    viewModel.rechargePay(map).observe(this@PayActivity) {
                                        dialog.dismiss()
                                        paySuccessHint("购买成功，开始学习吧")
                                        //从购物车购买后删除购物车内的数据
                                        if (isCart) delCart()
                                    }
                                }
                            }
                        } else {
                            // Any choice other than the WeChat button is sent as "zfb".
                            map["payMode"] =
                                if (group.checkedRadioButtonId == R.id.pay_way_wechat) "wx" else "zfb"
                            // The pay response carries both a wxpay and an alipay payload. The
                            // payMode stored in the map decides which one is used.
                            viewModel.pay(map).observe(this@PayActivity) {
                                val wxpay = it.wxpay
                                dialog.dismiss()
                                if (map["payMode"] == "wx") {
                                    wxPayFun(wxpay, isCart)
                                } else {
                                    aliPayFun(it.alipay, isCart)
                                }
                            }
                        }
                    }
                }

            }
        }).setMaskColor(Color.parseColor("#99000000")).setAlign(CustomDialog.ALIGN.BOTTOM).show()
    }

    /**
     * 删除购物车
     */
    private fun delCart() {
        // The whole cart is cleared: the vn string paid for leaves out vn 6 when it came free
        // (getVnStr), and the free vn 6 is bought with the others.
        viewModel.delShoppingCart(userInfo.appEName, shoppingCartList.joinToString(",", "[", "]") { "${it.vn}" }).observe(this) {
            // Runs after the server deletes every cart vn, joined e.g. 3, 6, 8 into "[3,6,8]". It
            // then empties the local list and resets the footer.
            shoppingCartList.clear()
            val cartAdapter = mBinding.cartList.adapter as CartListAdapter
            cartAdapter.setData(shoppingCartList, testTime)
            //底部价格加载
            bottomPriceShow()
        }
    }

    /**
     * 获取购物车班次
     */
    private fun getVnStr(): String {
        // Builds "[a,b,c]" from the cart vns. An empty cart gives "[]". When vn 6 is in the cart
        // with at least three other entries, vn 6 is left out, e.g. cart 2, 6, 5, 8 gives
        // "[2,5,8]". Otherwise every vn is included, e.g. cart 2, 6, 5 gives "[2,6,5]".
        val vnStr = StringBuilder()
        vnStr.clear()
        vnStr.append("[")
        //自动购物车如果有26英语的话，走不走正常逻辑
        val autoCart = shoppingCartList.firstOrNull { it.vn == 6 }
        if (autoCart != null) {
            // size - 1 is the number of entries other than vn 6. The skip rule applies at three or
            // more.
            if (shoppingCartList.size - 1 >= 3) {
                for ((index, value) in shoppingCartList.withIndex()) {
                    if (value.vn == 6) continue
                    if (index != shoppingCartList.size - 1) {
                        vnStr.append("${value.vn}")
                        vnStr.append(",")
                    } else {
                        vnStr.append("${value.vn}")
                    }
                }
                // If vn 6 is the last entry, the item before it leaves a trailing comma. It is
                // removed here, e.g. "[2,5,8," becomes "[2,5,8".
                if (TextUtils.equals(vnStr[vnStr.length - 1].toString(), ",")) {
                    vnStr.deleteCharAt(vnStr.lastIndexOf(","))
                }
            } else {
                for ((index, value) in shoppingCartList.withIndex()) {
                    if (index != shoppingCartList.size - 1) {
                        vnStr.append("${value.vn}")
                        vnStr.append(",")
                    } else {
                        vnStr.append("${value.vn}")
                    }
                }
            }

        } else {
            for ((index, value) in shoppingCartList.withIndex()) {
                if (index != shoppingCartList.size - 1) {
                    vnStr.append("${value.vn}")
                    vnStr.append(",")
                } else {
                    vnStr.append("${value.vn}")
                }
            }
        }
        vnStr.append("]")
        return vnStr.toString()
    }

    /**
     * 获取购物车班次名称
     */
    private fun getCartVnName(): String {
        // Joins the cart names as "[A,B,C]". It is only reached with a non-empty cart, since the
        // pay button checks for that first.
        val vnName = StringBuilder()
        vnName.clear()
        for ((index, value) in shoppingCartList.withIndex()) {
            if (index == 0) {
                vnName.append("[")
                vnName.append(value.vnName)
            } else {
                vnName.append(",")
                vnName.append(value.vnName)
            }
        }
        vnName.append("]")
        return vnName.toString()
    }

    /**
     * Opens the recharge screen with the current balance. initData refreshes the balance in
     * onResume when the user comes back.
     */
    private fun jumpRecharge() {
        val intent = Intent(this, OverSystemActivity::class.java).apply {
            //账户余额
            putExtra("money", money)
        }
        startActivity(intent)
    }

    /**
     * Sum of the undiscounted cart prices, including vn 6. bottomPriceShow rebuilds it, and the
     * buy dialog shows it as the original price.
     */
    private var totalPriceNum = 0
    fun getTotalPriceNum(): Int = totalPriceNum

    fun setTotalPriceNum(value: Int) {
        totalPriceNum = value
    }

    /**
     * Cart total after the count discount and the vn 6 rules. bottomPriceShow rebuilds it, and a
     * cart purchase in showBuyDialog reads it as the price.
     */
    var totalDisCountPrice = 0f

    /**
     * 购物车
     * 添加购物车小球位移动画 / 添加购物车逻辑
     */
    private fun addShoppingCart(view: View?, vnMo: VnMo?) {
        // A temporary ball view is added to rl and animated toward the cart icon. It is removed
        // once the animation ends.
        val goods = ImageView(this).apply {
            setImageDrawable(
                resources.getDrawable(
                    R.drawable.shape_shopping_cart_num_bg, null
                )
            )
        }

        val params = RelativeLayout.LayoutParams(50, 50)
        mBinding.rl.addView(goods, params)

        //父布局左上角的坐标
        val parentLoc = IntArray(2)
        // Window positions minus rl's position give coordinates relative to rl. These are used as
        // translations, because the ball sits at rl's top-left with no layout rules.
        mBinding.rl.getLocationInWindow(parentLoc)
        //开始掉落坐标
        val startLoc = IntArray(2)
        view!!.getLocationInWindow(startLoc)
        //结束动画坐标
        val endLoc = IntArray(2)
        mBinding.shoppingCart.getLocationInWindow(endLoc)

        //计算平移坐标，算出商品图片偏移量
        val startX = (startLoc[0] - parentLoc[0] - goods.width / 2).toFloat()
        val startY = (startLoc[1] - parentLoc[1] - goods.height / 2).toFloat()
        // The target point is the horizontal center of the cart icon at its top edge.
        val endX = (endLoc[0] - parentLoc[0] + mBinding.shoppingCart.width / 2).toFloat()
        val endY = (endLoc[1] - parentLoc[1]).toFloat()

        //确定贝塞尔动画路径
        val path = Path().apply {
            moveTo(startX, startY)
            // Quadratic Bezier with its control point at the midpoint X and the start Y, e.g.
            // start (100, 800) and end (500, 1600) give a control point at (300, 800).
            quadTo((startX + endX) / 2, startY, endX, endY)
        }

        val pathMeasure = PathMeasure(path, false)

        val currentPosition = FloatArray(2)
        // Animates the distance along the path from 0 to its length, linearly over 500 ms, so the
        // ball moves at a steady speed along the curve.
        val valueAnimator = ValueAnimator.ofFloat(0f, pathMeasure.length).apply {
            duration = 500
            //匀速
            interpolator = LinearInterpolator()
        }

        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            // Turns the current distance into an x/y point on the path, which becomes the ball's
            // translation.
            pathMeasure.getPosTan(value, currentPosition, null)
            goods.translationX = currentPosition[0]
            goods.translationY = currentPosition[1]
        }

        // The listener is added right after start on the same main thread, before any frame runs,
        // so onAnimationEnd is still delivered.
        valueAnimator.start()

        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The server add is sent only after the animation finishes. vnMo comes from the
                // click handler, so it is non-null here.
                viewModel.addShoppingCart(userInfo.appEName, vnMo!!.vn, 0).observe(this@PayActivity) {
                    // indexOf finds the entry because vnMo is the object taken from vnMoList
                    // itself.
                    val vmIndex = vnMoList.indexOf(vnMo)
                    vnMoList[vmIndex].isAddCart = true
                    shoppingCartList.add(ShoppingCartMo(vnMo.vn, false, vnMo.vnName, vnMo.price))
                    val autoCart = shoppingCartList.firstOrNull { it.vn == 6 }
                    // The hint counts items excluding vn 6. For example, cart 2, 5 gives size 2,
                    // which shows the message about the next discount tier.
                    val size = if (autoCart != null) {
                        shoppingCartList.size - 1
                    } else shoppingCartList.size
                    if (size == 1) {
                        ToastUtils.center("再添加一个班次，满2件打9折~")
                    } else if (size == 2) {
                        ToastUtils.center("再加一件吧\n满3件打8.5折并赠送速记小抄噢~")
                    } else if (size == 3) {
                        ToastUtils.center("再添加一个班次，满4件打8折~")
                    } else if (size == 4) {
                        ToastUtils.center("再添加一个班次，满5件打7.5折~")
                    } else {
                        ToastUtils.center("我在购物车等你哦~")
                    }

                    // Once the cart has three or more items and none is vn 6, vn 6 is added too.
                    // For example, cart 2, 5, 8 becomes 2, 5, 8, 6. getVnStr then leaves it out of
                    // the vn string, and bottomPriceShow prices it at 0.
                    if (shoppingCartList.size >= 3) {
                        val isHas26 = shoppingCartList.any { cartList -> cartList.vn == 6 }
                        if (!isHas26) {
                            val full26En = vnMoList.firstOrNull { it.vn == 6 }
                            if (full26En != null) {
                                vnMoList[vnMoList.indexOf(full26En)].isAddCart = true
                                // The local flag and the cart entry for vn 6 are set right away,
                                // without waiting for a server reply.
                                viewModel.addShoppingCart(userInfo.appEName, full26En.vn, 0)
                                shoppingCartList.add(
                                    ShoppingCartMo(
                                        full26En.vn,
                                        false,
                                        full26En.vnName,
                                        full26En.price
                                    )
                                )
                            }
                        }
                    }
                    //底部价格加载
                    bottomPriceShow()
                    // Both adapters are refreshed so the class icons and the cart dropdown match
                    // the updated lists.
                    val vnClassAdapter = mBinding.vnClassList.adapter as VnClassListAdapter
                    vnClassAdapter.setData(vnMoList, payList, testCoinSum)
                    val cartAdapter =
                        mBinding.cartList.adapter as CartListAdapter
                    cartAdapter.setData(shoppingCartList, testTime)
                }
                // Removed as soon as the request is sent, without waiting for the server reply.
                mBinding.rl.removeView(goods)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    /**
     * Recomputes the badge and both totals from shoppingCartList. Call it after any cart change,
     * because the buy dialog reads these totals.
     */
    private fun bottomPriceShow() {
        mBinding.tvCartNum.run {
            visibility = if (shoppingCartList.isEmpty()) View.GONE else View.VISIBLE
            text = shoppingCartList.size.toString()
        }

        //自动购物车如果有26英语的话，走不走正常逻辑
        val autoCart = shoppingCartList.firstOrNull { it.vn == 6 }
        // The discount tier counts items excluding vn 6.
        val size =
            if (autoCart != null) {
                shoppingCartList.size - 1
            } else shoppingCartList.size

        // 2 items give 0.9, 3 give 0.85, 4 give 0.8 and 5 give 0.75. Any other count, such as 1 or
        // 6, pays full price.
        val discount = when (size) {
            2 -> 0.9f
            3 -> 0.85f
            4 -> 0.8f
            5 -> 0.75f
            else -> 1F
        }

        // Both totals are reset first, so calling this again never double-counts.
        setTotalPriceNum(0)
        totalDisCountPrice = 0f

        // With vn 6 and at least three other items, vn 6 adds 0 to the discounted total but its
        // full price to the original. For example, items at 100, 100 and 100 plus vn 6 at 50 give
        // 255 and 350. With fewer others, vn 6 is charged at full price.
        if (shoppingCartList.firstOrNull { it.vn == 6 } != null) {
            for (cartMo in shoppingCartList) {
                if (shoppingCartList.size - 1 >= 3) {
                    setTotalPriceNum(totalPriceNum + cartMo.price)
                    totalDisCountPrice += if (cartMo.vn == 6) {
                        0f
                    } else cartMo.price * discount
                } else if (shoppingCartList.size - 1 > 1) {
                    setTotalPriceNum(totalPriceNum + cartMo.price)
                    totalDisCountPrice += cartMo.price * if (cartMo.vn == 6) 1f else discount
                }else {
                    setTotalPriceNum(totalPriceNum + cartMo.price)
                    totalDisCountPrice += cartMo.price * if (cartMo.vn == 6) 1f else discount
                }
            }
        } else {
            // Without vn 6 every item gets the same discount, e.g. items at 100 and 200 give 300 ×
            // 0.9 = 270.
            for (cartMo in shoppingCartList) {
                setTotalPriceNum(totalPriceNum + cartMo.price)
                totalDisCountPrice += cartMo.price * discount
            }
        }
        mBinding.costPrice.paint.isAntiAlias = true
        // This sets the flags outright, so anti-aliasing is listed again next to the
        // strike-through.
        mBinding.costPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        mBinding.costPrice.text = "原价：￥$totalPriceNum"
        //底部合计价
        val totalPrice = SpanTool.getBuilder("合计")
            .setProportion(0.6f).setForegroundColor(HiRes.getColor(R.color.color_text))
            .append("￥").setProportion(0.6f).setForegroundColor(HiRes.getColor(R.color.color_accent))
            .append(DecimalFormat("0.##").format(totalDisCountPrice)).setForegroundColor(HiRes.getColor(R.color.color_accent))
            .create()
        mBinding.totalPrice.text = totalPrice
    }

    /**
     * 阿里支付
     */
    private fun aliPayFun(orderInfo: Any, isCart: Boolean) {
        // The order payload from the server is passed on as a string.
        PayHelper.pay(this, orderInfo.toString()) {
            val resultStatus = it.resultStatus
            // "9000" is the Alipay success status and "6001" means the user cancelled. Other codes
            // are shown as failure. Success is posted to the main looper because this callback runs
            // off the main thread; ToastUtils shows the toasts on the main thread itself.
            if (TextUtils.equals(resultStatus, "9000")) {
                Handler(Looper.getMainLooper()).post {
                    payResult(isCart)
                }
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtils.center("您已取消支付")
            } else {
                ToastUtils.center("支付失败，请稍后重试")
            }
        }
    }

    /**
     * 微信支付
     */
    private fun wxPayFun(wxpay: Wxpay, isCart: Boolean) {
        // Copies the server-signed order fields into the key names passed to WxPayHelper. signType
        // is always "MD5".
        val map = HashMap<String, String?>().apply {
            put("appId", wxpay.appid)
            put("partnerId", wxpay.partnerid)
            put("prepayId", wxpay.prepayid)
            put("packageValue", wxpay.`package`)
            put("nonceStr", wxpay.noncestr)
            put("timeStamp", wxpay.timestamp)
            put("sign", wxpay.sign)
            put("signType", "MD5")
        }

        WxPayHelper.wxPay(this, map) {
            // Only result code 0 leads to the order query. Any other code ends here with no
            // message.
            if (it == 0) payResult(isCart)
        }
    }

    private fun payResult(isCart: Boolean) {
        // Queries the order with the trade number the view model holds.
        viewModel.payQuery(viewModel.getOutTradeNo()).observe(this) {
            val status = it.order.status
            //如果支付没有返回付款失败，说明已经成功
            if (!TextUtils.equals(status, "0")) {
                if (isCart) delCart()
            }

            paySuccessHint(if (TextUtils.equals(status, "0")) "支付取消" else "支付成功，开始学习吧\n返还的考试币已入账~")
        }
    }

    private fun paySuccessHint(msg: String) {
        // The hint cannot be dismissed by going back. Pressing OK closes it and reloads the
        // balance, coins and lists through initData.
        MessageDialog.show("提示", msg, "确定")
            .setOkButtonClickListener { dialog, _ ->
                dialog.dismiss()
                initData()
                true
            }.setCancelable(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        //刷新首页班次的界面
        HiDataBus.with("has_active").postStickyData(true)
    }

}
