/*
 * Lists purchasable class products, each with a price, rating, coin deduction and buy and
 * add-to-cart buttons, followed by one empty footer row. Product data, the user's purchase records
 * and the exam-coin balance are held together and replaced together by setData. While a row is
 * bound, the current user's purchase records decide whether it reads as already opened. Taps on
 * add-to-cart, buy and the introduction area all go to one ViewPositionListener, which receives
 * the tapped view and its position.
 */
package com.fenvatec.biz_pay

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.PayMo
import com.fenvatec.biz_base.other.ViewPositionListener
import com.fenvatec.biz_pay.api.VnMo
import com.fenvatec.biz_pay.util.TimeUtils
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder
import java.text.DecimalFormat
import per.wsj.library.AndRatingBar

/**
 * testCoinSum is the coin balance; 1000 coins count as one yuan in the deduction shown.
 */
class VnClassListAdapter(
    private val context: Context,
    private var data: List<VnMo>,
    private var payList: List<PayMo>,
    private var testCoinSum: Int
) : RecyclerView.Adapter<HiViewHolder>() {
    private var listener: ViewPositionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        return HiViewHolder(
            LayoutInflater.from(context).inflate(R.layout.vn_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val vnName = holder.findViewById<TextView>(R.id.vn_name)
        val vnDesc = holder.findViewById<TextView>(R.id.vn_desc)
        val ratingBar = holder.findViewById<AndRatingBar>(R.id.rating_bar)
        val buyNum = holder.findViewById<TextView>(R.id.buy_num)
        val tvDeduction = holder.findViewById<TextView>(R.id.tv_deduction)
        val vnPrice = holder.findViewById<TextView>(R.id.vn_price)
        val vnIntroduce = holder.findViewById<LinearLayout>(R.id.vn_introduce)
        val classOverwrite = holder.findViewById<TextView>(R.id.class_overwrite)
        val addShoppingCart = holder.findViewById<Button>(R.id.add_shopping_cart)
        val btnBuy = holder.findViewById<Button>(R.id.btn_buy)
        val containerLayout = holder.findViewById<ConstraintLayout>(R.id.item_container)
        // The extra last position is the footer: its container is emptied and given a top margin
        // instead of product content.
        if (data.isNotEmpty() && position == itemCount - 1) {
            val params = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Margins are raw pixels, so the gap is 72 px at every screen density.
            params.setMargins(0, 72, 0, 0)
            containerLayout?.removeAllViews()
            containerLayout?.layoutParams = params
        } else {
            val listMo = data[position]
            vnName?.let { it.text = listMo.vnName }
            vnDesc?.let { it.text = listMo.desc }
            ratingBar?.setRating(listMo.starSum)
            buyNum?.let { it.text = "返还5%考试币 " }
            vnPrice?.let { it.text = "￥${listMo.price}" }
            addShoppingCart?.let {
                it.isEnabled = !listMo.isAddCart
                if (listMo.isAddCart) {
                    it.setTextColor(HiRes.getColor(R.color.color_text_light))
                } else {
                    it.setTextColor(Color.parseColor("#FF5F22"))
                }
            }
            //可抵扣金额 - 单位：元
            val totalDeductionValue = testCoinSum / 1000.0f
            // Products with a zero coin ratio hide the deduction line, although its text is still
            // set below.
            if (listMo.coinUseRatio == 0.0f) {
                tvDeduction?.visibility = View.GONE
            } else {
                tvDeduction?.visibility = View.VISIBLE
            }
            // The deduction is the smaller of the balance in yuan and the price times the ratio:
            // 2500 coins and a ￥100 price at ratio 0.1 give min(2.5, 10) = 2.5.
            tvDeduction?.text = "考试币抵${
                DecimalFormat("0.##").format(
                    if (totalDeductionValue > listMo.price * listMo.coinUseRatio) {
                        listMo.price * listMo.coinUseRatio
                    } else {
                        totalDeductionValue
                    }
                )
            }元"

            // Only purchase records with the same app name as the logged-in user are considered.
            val appE = UserManager.getInstance().userInfo.appEName
            for (payMo in payList) {
                // calDay is computed from now to the record's end time; a value above zero counts
                // as still active.
                val calDay =
                    TimeUtils.calDay(System.currentTimeMillis(), payMo.endTime)
                if (TextUtils.equals(payMo.appEName, appE)) {
                    // An active vn 7 record marks every product as opened, whatever the row's own
                    // vn is.
                    if (payMo.vn == 7 && calDay > 0) {
                        btnBuy?.text = "已开通"
                        btnBuy?.isEnabled = false
                        addShoppingCart?.visibility = View.GONE
                        btnBuy?.setBackgroundResource(R.drawable.has_open_btn_bg)
                        break
                    }
                    // Otherwise a row is opened only by an active record with the same vn, and the
                    // loop stops at the first such match.
                    if (payMo.vn == listMo.vn && calDay > 0) {
                        btnBuy?.text = "已开通"
                        btnBuy?.isEnabled = false
                        addShoppingCart?.visibility = View.GONE
                        btnBuy?.setBackgroundResource(R.drawable.has_open_btn_bg)
                        break
                    } else {
                        // A record for this app that does not open the row resets it to the buy
                        // state, which later records may still override.
                        btnBuy?.text = "购买"
                        btnBuy?.isEnabled = true
                        addShoppingCart?.visibility = View.VISIBLE
                        btnBuy?.setBackgroundResource(R.drawable.buy_btn_bg)
                    }
                }
            }
            // The label that is shown is written back onto the item.
            listMo.buttonName = btnBuy?.text.toString()
            // Rows with vn 7 show the class_overwrite label.
            if (listMo.vn == 7) {
                classOverwrite?.visibility = View.VISIBLE
                addShoppingCart?.visibility = View.GONE
            } else {
                classOverwrite?.visibility = View.GONE
            }
            // This check runs after the vn 7 branch, so it decides add-to-cart visibility last:
            // hidden for the two named products and for opened rows, shown otherwise.
            if (TextUtils.equals(listMo.vnName, "速记小抄") || TextUtils.equals(
                    listMo.vnName,
                    "全程协议班"
                ) || TextUtils.equals(btnBuy?.text.toString(), "已开通")
            ) {
                addShoppingCart?.visibility = View.GONE
            } else {
                addShoppingCart?.visibility = View.VISIBLE
            }
            // Listeners are set again on every bind, replacing the ones left from the holder's
            // previous row.
            addShoppingCart?.setOnClickListener {
                notifyClick(it, position)
            }
            btnBuy?.setOnClickListener {
                notifyClick(it, position)
            }
            vnIntroduce?.setOnClickListener {
                notifyClick(it, position)
            }
        }
    }

    /**
     * Until this is set, notifyClick drops taps.
     */
    fun setClickListener(listener: ViewPositionListener) {
        this.listener = listener
    }

    private fun notifyClick(view: View, position: Int) {
        listener?.clickListener(view, position)
    }

    fun setData(data: List<VnMo>, payList: List<PayMo>, testCoinSum: Int) {
        this.data = data
        this.payList = payList
        this.testCoinSum = testCoinSum
        // Every row is refreshed, the footer row too; the new list may differ in size.
        notifyDataSetChanged()
    }

    // The footer row has a view type of its own, so its emptied holder is never bound to an item.
    override fun getItemViewType(position: Int): Int =
        if (data.isNotEmpty() && position == data.size) 1 else 0

    /**
     * One more than the product count to make room for the footer, but zero when the list is
     * empty, so an empty list shows no footer.
     */
    override fun getItemCount(): Int {
        return if (data.isNotEmpty()) data.size + 1 else data.size
    }
}
