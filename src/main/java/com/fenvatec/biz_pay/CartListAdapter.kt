/*
 * Shows shopping-cart rows with a discount tier that depends on how many items are in the cart.
 * The adapter holds the cart list and an end-date string, and setData replaces both and redraws
 * every row. Each bind works out the tier from the whole list, so every row shows the same rate.
 * Delete taps go to the PositionListener set with setOnListener, which receives the row position.
 */
package com.fenvatec.biz_pay

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_pay.api.ShoppingCartMo
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder
import java.text.DecimalFormat
import java.util.Calendar

/**
 * testTime is shown as the end of the validity range on every row.
 */
class CartListAdapter(
    private val context: Context,
    private var data: List<ShoppingCartMo>,
    private var testTime: String
) : RecyclerView.Adapter<HiViewHolder>() {
    /**
     * Stays null until setOnListener is called, and taps made before that are dropped.
     */
    private var listener: PositionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        return HiViewHolder(
            LayoutInflater.from(context).inflate(R.layout.cart_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val itemName = holder.findViewById<TextView>(R.id.vn_name)
        val expired = holder.findViewById<TextView>(R.id.vn_expired)
        val noDiscount = holder.findViewById<TextView>(R.id.no_discount)
        val vnPrice = holder.findViewById<TextView>(R.id.vn_price)
        val vnDiscount = holder.findViewById<TextView>(R.id.vn_discount)
        val btnDel = holder.findViewById<Button>(R.id.btn_del)
        // Items with vn 6 take no part in the discount; when any are present, the counted total
        // drops by exactly one, however many there are.
        val vnList = data.filter { it.vn == 6 }
        val vns = if (vnList.isNotEmpty()) data.size - 1 else data.size

        // Tier by counted items: five gives 0.75, four 0.80, three 0.85 and two 0.90; any other
        // count, including one or more than five, pays full price.
        val discounts = when (vns) {
            5 -> {
                1f * 0.75f
            }
            4 -> {
                1f * 0.80f
            }
            3 -> {
                1f * 0.85f
            }
            2 -> {
                1f * 0.90f
            }
            else -> {
                1f
            }
        }
        val listMo = data[position]
        itemName?.let {
            it.text = listMo.vnName
        }
        // Rate in the tenths used by the 折 label, so 0.85 becomes 8.5.
        val disc = 10 * discounts
        vnPrice?.let {
            it.text = "￥${listMo.price}"
        }
        // Whole tenths print without a decimal, so 8.0 shows as 8; the price is rounded to one
        // decimal, so ￥100 at 0.85 shows 折价￥85.
        vnDiscount?.let {
            it.text = "${if (disc.toInt() - disc == 0F) disc.toInt() else disc}折价￥${
                DecimalFormat("0.#").format(listMo.price * discounts)
            }"
        }

        // Calendar months are zero-based, hence the +1; none of the date fields are zero-padded.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        expired?.let { it.text = "$year-$month-$day" + "至$testTime" }
        // The discount line appears only when at least two counted items qualify for a tier.
        if (vns > 1) {
            vnDiscount?.let { it.visibility = View.VISIBLE }
        } else {
            vnDiscount?.let { it.visibility = View.GONE }
        }

        //vn 为 6 的班次不参与折扣
        if (listMo.vn == 6) {
            noDiscount?.let { it.visibility = View.VISIBLE }
            // With more than two counted items, the vn 6 row becomes a free gift: its price line
            // reads 0 and it cannot be deleted.
            if (vns > 2) {
                vnDiscount?.let { it.text = "满赠价0元" }
                btnDel?.let {
                    it.isEnabled = false
                    it.text = "满赠"
                    it.setTextColor(HiRes.getColor(R.color.color_accent))
                }
            } else {
                // Otherwise this row shows no discount price and stays deletable.
                vnDiscount?.let { it.visibility = View.GONE }
                btnDel?.let {
                    it.isEnabled = true
                    it.text = "删除"
                    it.setTextColor(HiRes.getColor(R.color.color_error))
                }
            }
        } else {
            noDiscount?.let { it.visibility = View.GONE }
            btnDel?.let {
                it.isEnabled = true
                it.text = "删除"
                it.setTextColor(HiRes.getColor(R.color.color_error))
            }
        }

        // The position is captured when the row is bound and passed to the listener.
        btnDel?.setOnClickListener {
            listener?.clickListener(position)
        }
    }

    fun setOnListener(listener: PositionListener) {
        this.listener = listener
    }

    /**
     * Replaces the cart and end date and redraws every row, because the tier depends on the whole
     * list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ShoppingCartMo>, testTime: String) {
        this.data = data
        this.testTime = testTime
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
