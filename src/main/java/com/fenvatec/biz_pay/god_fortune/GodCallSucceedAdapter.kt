/*
 * Shows a list of GodPayFinishMo entries in a RecyclerView and draws every row in the same
 * finished, already-paid state. onCreateViewHolder inflates one shared item layout.
 * onBindViewHolder looks up that layout's views through HiViewHolder. Only the badge icon depends
 * on the entry, chosen by its vn value; text, progress, visibility and the disabled pay button are
 * fixed. The row count follows the list given to the constructor.
 */
package com.fenvatec.biz_pay.god_fortune

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_pay.R
import com.fenvatec.biz_pay.api.GodPayFinishMo
import com.fenvatec.lib_common.util.SpanTool
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

/**
 * The list is read by index at bind time, so its size must match what getItemCount last reported
 * to the RecyclerView.
 */
class GodCallSucceedAdapter(private val context: Context, private val data: List<GodPayFinishMo>) : RecyclerView.Adapter<HiViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        // Passing parent with attachToRoot false gives the item the parent's layout params while
        // leaving attachment to the RecyclerView.
        val inflate = LayoutInflater.from(context).inflate(R.layout.god_of_fortune_call_item, parent, false)
        return HiViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        // The lookups are treated as nullable, and most uses below go through safe calls, so a
        // view missing from the layout is skipped.
        val tvStatus = holder.findViewById<TextView>(R.id.active_status)
        val vnIv = holder.findViewById<ImageView>(R.id.vn_image)
        val tvTip = holder.findViewById<TextView>(R.id.tv_progress)
        val pb = holder.findViewById<ProgressBar>(R.id.pb_god)
        val ivAgain = holder.findViewById<ImageView>(R.id.iv_right)
        val tvSucceed = holder.findViewById<TextView>(R.id.tv_succeed)
        val llTime = holder.findViewById<LinearLayout>(R.id.ll_time)
        val llSucceed = holder.findViewById<LinearLayout>(R.id.ll_call_succeed)
        val tvPay = holder.findViewById<TextView>(R.id.tv_call_pay_succeed)
        val godPayFinishMo = data[position]
        vnIv?.let {
            // vn values 1 to 6 pick the matching icon; for example, vn = 3 shows icon_god_vn_3.
            // Any other value falls to the else branch.
            val iconRes = when (godPayFinishMo.vn) {
                1 -> R.mipmap.icon_god_vn_1
                2 -> R.mipmap.icon_god_vn_2
                3 -> R.mipmap.icon_god_vn_3
                4 -> R.mipmap.icon_god_vn_4
                5 -> R.mipmap.icon_god_vn_5
                6 -> R.mipmap.icon_god_vn_6
                else -> -1
            }
            it.setImageResource(iconRes)
        }
        tvStatus?.text = "召唤完成"
        SpanTool.getBuilder("召唤完成，财神爷来啦")
            .setForegroundColor(Color.parseColor("#CD3A2B"))
            .setProportion(1.3f)
            .into(tvTip)
        // Views are recycled, so each bind sets progress and every visibility explicitly: the bar
        // is full, the timer and in-progress rows are hidden, and the success and paid labels are
        // shown.
        pb?.progress = 100
        ivAgain?.visibility = View.GONE
        tvSucceed?.visibility = View.VISIBLE
        llTime?.visibility = View.GONE
        llSucceed?.visibility = View.GONE
        tvPay?.visibility = View.VISIBLE
        val tvCall = holder.findViewById<TextView>(R.id.tv_call)
        tvCall?.apply {
            text = "已支付"
            isEnabled = false
            // Disables the call button and tints its background with #D3BE9C using PorterDuff SRC,
            // so the paid state looks inactive.
            background.setColorFilter(Color.parseColor("#D3BE9C"), PorterDuff.Mode.SRC)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
