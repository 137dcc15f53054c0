/*
 * Runs a shopping-cart screen: it loads the user's cart through PayModel, tracks which items are
 * selected along with their combined and discounted price, and lets the user delete them or pay
 * with the stored balance, WeChat or Alipay. Selection state lives in three parallel fields (vn
 * list, name list, integer total) plus isSelected on each ShoppingCartMo, and every handler must
 * update them together. A purchase or deletion ends in delBuyVn, which removes the items on the
 * server, empties the selection and calls initData again to reload the list. The visibility of
 * btnDel doubles as the edit-mode flag that the price and button handlers read.
 */
package com.fenvatec.biz_pay.cart

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.utils.DialogUtil
import com.fenvatec.biz_pay.R
import com.fenvatec.biz_pay.api.PayModel
import com.fenvatec.biz_pay.api.PayStatusMo
import com.fenvatec.biz_pay.api.ShoppingCartMo
import com.fenvatec.biz_pay.api.Wxpay
import com.fenvatec.biz_pay.databinding.ShoppingCartActivityBinding
import com.fenvatec.biz_pay.over.OverSystemActivity
import com.fenvatec.lib_ability.pay.ali.PayHelper
import com.fenvatec.lib_ability.pay.wechat.WxPayHelper
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.ToastUtils
import java.text.DecimalFormat
import java.util.LinkedHashMap

/**
 * Screen that lists, selects, deletes and buys cart items, with a discount that depends on how
 * many items are selected.
 */
class ShoppingCartActivity : HiBaseActivity<ShoppingCartActivityBinding>() {

    private val userInfo = UserManager.getInstance().userInfo
    private val viewModel by viewModels<PayModel>()
    private val cartMoList = ArrayList<ShoppingCartMo>()
    /**
     * The selected items' vn values, in the order they were chosen; getVnStr builds the request
     * string from this list.
     */
    private val selVnList = ArrayList<Int>()
    /**
     * Sum of the selected items' prices before the discount, kept as an Int and adjusted by each
     * toggle.
     */
    private var totalPrice = 0
    private var discount = 1f//折扣
    private var overMoney = 0f//余额
    private var selName = ArrayList<String>()
    private lateinit var testTime: String
    override fun initViewBinding(inflater: LayoutInflater): ShoppingCartActivityBinding {
        return ShoppingCartActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overMoney = intent.getFloatExtra("money", 0F)
        // The launching intent must carry testTime; if the extra is missing the cast throws.
        testTime = intent.getStringExtra("testTime") as String
        initView()
        initData()
        clickListener()
    }

    private fun initView() {
        // The sticky event is added to the balance only when it is an Int; other payloads on this
        // key, such as the Boolean that delBuyVn posts, leave the balance unchanged.
        HiDataBus.with("has_active").observerSticky(this, true) { event: Any ->
            if (event is Int) {
                overMoney += event
            }
        }
        mBinding.apply {
            total.paint.isAntiAlias = true
            // Strikes through the original-price label, so it reads as the pre-discount amount
            // next to the discounted price.
            total.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            price.text = "￥$totalPrice"
            shoppingCartList.layoutManager = LinearLayoutManager(this@ShoppingCartActivity)
            // The adapter shares cartMoList itself, so initData only has to refill that list and
            // call notifyDataSetChanged.
            val adapter = CartAdapter(this@ShoppingCartActivity, testTime, cartMoList)
            shoppingCartList.adapter = adapter
        }
    }

    private fun initData() {
        WaitDialog.show("")
        viewModel.getShoppingCart(userInfo.appEName)
            .observe(this@ShoppingCartActivity) {
                // An empty result hides the list and the bottom bar and clears the edit title, so
                // edit mode cannot be entered.
                if (it.isEmpty()) {
                    mBinding.tbBar.setRightTitle("")
                    mBinding.shoppingCartEmpty.visibility = View.VISIBLE
                    mBinding.shoppingCartList.visibility = View.GONE
                    mBinding.operate.visibility = View.GONE
                } else {
                    cartMoList.clear()
                    cartMoList.addAll(it)
                    mBinding.tbBar.setRightTitle("编辑")
                    mBinding.shoppingCartEmpty.visibility = View.GONE
                    mBinding.shoppingCartList.visibility = View.VISIBLE
                    mBinding.operate.visibility = View.VISIBLE
                    mBinding.shoppingCartList.adapter?.notifyDataSetChanged()
                }
                WaitDialog.dismiss()
            }
    }

    private fun clickListener() {
        val adapter = mBinding.shoppingCartList.adapter as CartAdapter
        // The totals are adjusted from isSelected before it is flipped, so the current state
        // decides whether the price is added or taken away.
        adapter.setListener { pos ->
            val shoppingCartMo = cartMoList[pos]
            if (shoppingCartMo.isSelected) {
                selName.remove(shoppingCartMo.vnName)
                selVnList.remove(shoppingCartMo.vn)
                totalPrice -= shoppingCartMo.price
            } else {
                selVnList.add(shoppingCartMo.vn)
                selName.add(shoppingCartMo.vnName)
                totalPrice += shoppingCartMo.price
            }
            // For example, three items priced 30, 40 and 50 give totalPrice 120 and a discount of
            // 0.85, so the shown price is 102; with six or more items the factor falls back to 1.
            discount = when (selVnList.size) {
                2 -> 0.9f
                3 -> 0.85f
                4 -> 0.8f
                5 -> 0.75f
                else -> 1f
            }
            // The struck-through original price is shown only when at least two items are selected
            // and the screen is not in edit mode.
            mBinding.total.visibility =
                if (selVnList.size > 1 && mBinding.btnDel.visibility == View.GONE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            mBinding.total.text = "原价：￥$totalPrice"
            // The format keeps at most two decimals and drops trailing zeros, so 99 × 0.9 shows as
            // 89.1.
            mBinding.price.text = "￥${DecimalFormat("0.##").format(totalPrice * discount)}"
            shoppingCartMo.isSelected = !shoppingCartMo.isSelected
            // Re-derives the select-all box after each toggle, so unticking one item clears it and
            // ticking the last one sets it.
            mBinding.selAll.isChecked = allSel()
            mBinding.shoppingCartList.adapter?.notifyDataSetChanged()
        }
        //全选
        mBinding.selAll.setOnClickListener {
            if (mBinding.selAll.isChecked) {
                // Only items not yet selected are added, so their prices and vn values are not
                // counted twice.
                cartMoList.forEach {
                    if (!it.isSelected) {
                        it.isSelected = true
                        totalPrice += it.price
                        selVnList.add(it.vn)
                        selName.add(it.vnName)
                    }
                }
            } else {
                // Deselecting all resets the totals outright instead of subtracting each price.
                cartMoList.forEach { it.isSelected = false }
                totalPrice = 0
                selName.clear()
                selVnList.clear()
            }
            discount = when (selVnList.size) {
                2 -> 0.9f
                3 -> 0.85f
                4 -> 0.8f
                5 -> 0.75f
                else -> 1f
            }
            mBinding.total.visibility =
                if (selVnList.size > 1 && mBinding.btnDel.visibility == View.GONE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            mBinding.total.text = "原价：￥$totalPrice"
            mBinding.price.text = "￥${DecimalFormat("0.##").format(totalPrice * discount)}"
            mBinding.shoppingCartList.adapter?.notifyDataSetChanged()
        }
        // Deleting and paying act on the selection, so with nothing selected they do nothing.
        //移除购物车
        mBinding.btnDel.setOnClickListener {
            if (selVnList.isNotEmpty()) delBuyVn(" 哎呀！被嫌弃了呢(╥╯^╰╥)")
        }
        //跳转支付
        mBinding.btnGoPay.setOnClickListener {
            if (selVnList.isNotEmpty()) showPayDialog()
        }
        mBinding.btnGoShopping.setOnClickListener {
            finish()
        }
        //编辑
        mBinding.tbBar.rightView.setOnClickListener {
            // Entering edit mode hides the pay button and both price labels; leaving it restores
            // them and shows the original price again only when more than one item is selected.
            if (mBinding.btnDel.visibility == View.GONE) {
                mBinding.btnDel.visibility = View.VISIBLE
                mBinding.tbBar.setRightTitle("取消")
                mBinding.btnGoPay.visibility = View.GONE
                mBinding.total.visibility = View.GONE
                mBinding.price.visibility = View.GONE
            } else {
                mBinding.btnDel.visibility = View.GONE
                mBinding.tbBar.setRightTitle("编辑")
                mBinding.btnGoPay.visibility = View.VISIBLE
                mBinding.total.visibility = if (selVnList.size > 1) View.VISIBLE else View.GONE
                mBinding.price.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Joins the selected vn values into a bracketed, comma-separated list, for example 3 and 7
     * become [3,7].
     */
    private fun getVnStr(): String {
        val sb = StringBuilder("[")
        selVnList.forEachIndexed { index, vn ->
            if (index == selVnList.size - 1) {
                sb.append(vn)
                sb.append("]")
            } else {
                sb.append(vn)
                sb.append(",")
            }
        }
        return sb.toString()
    }

    //判断是否全选
    private fun allSel(): Boolean {
        // An empty cart counts as fully selected, because result starts true and nothing clears
        // it.
        var result = true
        cartMoList.forEach {
            result = result and it.isSelected
        }
        return result
    }

    private fun showPayDialog() {

        CustomDialog.build().setCustomView(object :
            OnBindView<CustomDialog>(
                R.layout.cart_pay_dialog
            ) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val vnName: TextView = v.findViewById(R.id.vn_name)
                val subject: TextView = v.findViewById(R.id.subject)
                val vnExpired: TextView = v.findViewById(R.id.vn_expired)
                val vnPrice: TextView = v.findViewById(R.id.vn_price)
                val nowOver: TextView = v.findViewById(R.id.now_over)
                val payWay: RadioGroup = v.findViewById(R.id.rg_pay_way)
                nowOver.text = "剩余金额${overMoney}元"
                // Turns the list's string form, such as [A, B], into A, B.
                vnName.text = selName.toString().replace("[", "").replace("]", "")
                vnExpired.text = "${testTime}到期"
                vnPrice.text = "￥" + DecimalFormat("0.##").format(totalPrice * discount)
                subject.text = userInfo.appCName
                val ivClose = v.findViewById<ImageView>(R.id.iv_close)
                ivClose.setOnClickListener {
                    dialog.dismiss()
                }
                val btnPay = v.findViewById<Button>(R.id.btn_pay)
                btnPay.setOnClickListener {
                    // A LinkedHashMap keeps the request fields in the order they are inserted.
                    val map = LinkedHashMap<String, Any>()
                    map["appEName"] = userInfo.appEName
                    map["vnStr"] = getVnStr()
                    map["testCoinCount"] = 0
                    if (payWay.checkedRadioButtonId == R.id.pay_way_over) {
                        // When the discounted total is more than the balance, the dialog offers a
                        // recharge screen and passes the current balance to it instead of paying.
                        if (totalPrice * discount > overMoney) {
                            DialogUtil.titleHint("提示", "充值", "您当前余额不足，请充值或使用其他购买方式") {
                                dialog.dismiss()
                                val intent =
                                    Intent(this@ShoppingCartActivity, OverSystemActivity::class.java)
                                intent.putExtra("money", overMoney)
                                startActivity(intent)
                            }
                        } else {
                            viewModel.rechargePay(map).observe(this@ShoppingCartActivity) {
                                // The paid amount leaves the balance this screen shows and checks.
                                overMoney -= totalPrice * discount
                                dialog.dismiss()
                                delBuyVn("购买成功")
                            }
                        }
                    } else {
                        map["payMode"] =
                            if (payWay.checkedRadioButtonId == R.id.pay_way_wechat) "wx" else "zfb"
                        viewModel.pay(map).observe(this@ShoppingCartActivity) {
                            // Only the first and fourth components of the response are used: the
                            // Alipay order string and the WeChat parameters.
                            val (aliPay, _, _, wxPay) = it
                            dialog.dismiss()
                            if (map["payMode"] == "wx") {
                                wxPayFun(wxPay)
                            } else {
                                aliPayFun(aliPay)
                            }
                        }
                    }
                }

            }
        }).setMaskColor(Color.parseColor("#99000000"))
            .setAlign(CustomDialog.ALIGN.BOTTOM).show()
    }

    /**
     * Passes the order string to the Alipay helper and reacts to the synchronous status; payment
     * is confirmed only by the later server query in payResult.
     */
    private fun aliPayFun(orderInfo: Any) {
        //调用支付宝sdk
        PayHelper.pay(this, orderInfo.toString()) { result ->
            val resultStatus = result!!.resultStatus //同步返回的状态码(非最终结果)
            //判断resultStatus 为 9000 ,则代表支付成功
            when (resultStatus) {
                "9000" -> {//接口调用成功
                    // Posts to the main looper so that payResult, which observes LiveData with
                    // this activity, runs on the main thread whatever thread the callback arrives
                    // on.
                    Handler(Looper.getMainLooper()).post { payResult() }
                }
                "6001" -> {//用户取消支付
                    ToastUtils.center("您已取消支付")
                }
                else -> {//接口调用失败
                    ToastUtils.center("支付失败，请稍后重试")
                }
            }
        }
    }

    private fun wxPayFun(wxpay: Wxpay) {
        // Copies the server's prepay fields into the parameter names WxPayHelper reads, and fixes
        // the sign type to MD5.
        val params: MutableMap<String, Any> = HashMap()
        params["appId"] = wxpay.appid
        params["partnerId"] = wxpay.partnerid
        params["prepayId"] = wxpay.prepayid
        params["packageValue"] = wxpay.`package`
        params["nonceStr"] = wxpay.noncestr
        params["timeStamp"] = wxpay.timestamp
        params["sign"] = wxpay.sign
        params["signType"] = "MD5"
        WxPayHelper.wxPay(this, params) { resultCode ->
            //0代表微信主动返回的成功
            if (null != resultCode && resultCode == 0) {
                payResult()
            }
        }
    }

    /**
     * 查询支付结果
     */
    private fun payResult() {
        // Queries the server by the trade number that the view model holds for the order just
        // placed; any status other than the success value leaves the cart as it is.
        viewModel.payQuery(viewModel.getOutTradeNo()).observe(this) { (payStatus): PayStatusMo ->
            //状态为 1 代表支付成功
            if (TextUtils.equals(payStatus.status, "1")) {
                delBuyVn("支付成功")
            }
        }
    }

    /**
     * The message argument is shown as a toast once the server confirms the removal, so the same
     * path serves plain deletion and successful purchases.
     */
    private fun delBuyVn(message: String) {
        // After a purchase or deletion, the selected items are removed on the server, the sticky
        // flag is posted, the selection is emptied and the cart is reloaded.
        viewModel.delShoppingCart(userInfo.appEName, getVnStr()).observe(this) {
            ToastUtils.center(message)
            HiDataBus.with("has_active").postStickyData(true)
            // The removed items leave the selection, and its price with them.
            selVnList.clear()
            selName.clear()
            totalPrice = 0
            // Resetting the discount together with the total means a later selection starts from
            // the full price.
            discount = 1f
            mBinding.price.text = "￥$totalPrice"
            // Reloading refills cartMoList from the server, so the removed items disappear and the
            // remaining ones come back unselected.
            initData()
        }
    }

}
