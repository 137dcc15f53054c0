/*
 * Shows each shopping-cart entry as a row with a checkbox, name, date range and price, and passes
 * taps on the checkbox or the whole row to one PositionListener as the row's adapter position.
 * Clicks are only reported after setListener has been called.
 */
package com.fenvatec.biz_pay.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_pay.R
import com.fenvatec.biz_pay.api.ShoppingCartMo
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

import java.util.Calendar

class CartAdapter(private val context: Context, private val testTime:String, private val data: List<ShoppingCartMo>) :
    RecyclerView.Adapter<HiViewHolder>() {
    /**
     * Stays null until setListener is called, so the ?. calls below ignore clicks until then.
     */
    private var listener: PositionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder =
        HiViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.shopping_cart_list_item, parent, false)
        )

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val cbSel = holder.findViewById<CheckBox>(R.id.cb_sel)
        val vnName = holder.findViewById<TextView>(R.id.vn_name)
        val vnTime = holder.findViewById<TextView>(R.id.expired_time)
        val vnPrice = holder.findViewById<TextView>(R.id.vn_price)
        val vnMo = data[position]
        // The checkbox only mirrors isSelected; nothing in this adapter writes the checked state
        // back to the model.
        cbSel?.isChecked = vnMo.isSelected
        vnName?.text = vnMo.vnName
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so March gives 2 + 1 = 3.
        val month: Int = calendar.get(Calendar.MONTH) + 1
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        // The numbers are not zero-padded, so the 5th of March prints as "<year>-3-5", followed by
        // 至 and testTime as passed in.
        vnTime?.text = "$year-$month-$day"+ "至" + testTime
        vnPrice?.text ="￥"+vnMo.price.toString()

        // The checkbox and the row both send the same bound position, so the listener cannot tell
        // which one was tapped.
        cbSel?.setOnClickListener {
            listener?.clickListener(position)
        }
        holder.itemView.setOnClickListener {
            listener?.clickListener(position)
        }
    }

    fun setListener(listener: PositionListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = data.size
}
