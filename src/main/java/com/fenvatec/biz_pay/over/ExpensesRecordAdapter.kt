/*
 * Binds record items into rows of a shared layout. isCurrency decides whether each item is cast to
 * CurrencyRecordMo or RecordInfoMo, so the list must hold only that type or binding throws
 * ClassCastException. Negative amounts are shown as they are, in the error colour. Zero and
 * positive amounts get a "+" prefix in the accent colour. The view lookups are nullable, and a
 * missing view is simply skipped.
 */
package com.fenvatec.biz_pay.over

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvatec.biz_pay.R
import com.fenvatec.biz_pay.api.CurrencyRecordMo
import com.fenvatec.biz_pay.api.RecordInfoMo
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class ExpensesRecordAdapter(
    private val mContext: Context,
    private val data: List<Any>,
    private val isCurrency: Boolean,
) :
    RecyclerView.Adapter<HiViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.record_info_list_item, parent, false)
        return HiViewHolder(view)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val operate = holder.findViewById<TextView>(R.id.operate)
        val operateTime = holder.findViewById<TextView>(R.id.operate_time)
        val recordNum = holder.findViewById<TextView>(R.id.record_num)
        var color = HiRes.getColor(R.color.color_accent)
        if (isCurrency) {
            val mo = data[position] as CurrencyRecordMo
            operateTime?.text = mo.createTime
            operate?.text = mo.depict
            // Example: testCoin -5 shows "-5" in the error colour; 0 shows "+0" in the accent
            // colour.
            if (mo.testCoin < 0) {
                color = HiRes.getColor(R.color.color_error)
                recordNum?.text = "${mo.testCoin}"
            } else {
                color = HiRes.getColor(R.color.color_accent)
                recordNum?.text = "+${mo.testCoin}"
            }
        } else {
            val mo = data[position] as RecordInfoMo
            operateTime?.text = mo.createTime
            if (mo.money < 0) {
                color = HiRes.getColor(R.color.color_error)
                recordNum?.text = "${mo.money}"
            } else {
                color = HiRes.getColor(R.color.color_accent)
                recordNum?.text = "+${mo.money}"
            }
            // Only a strictly positive amount gets the first label; an amount of exactly 0 gets
            // the second label while its number still reads "+0".
            operate?.text = if (mo.money > 0)"充值成功" else "消费成功"
        }
        // The colour is applied once, after the branch has picked it.
        recordNum?.setTextColor(color)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
