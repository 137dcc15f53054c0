/*
 * Renders a list of GodVnMo rows in two layouts chosen by each row's flag: flag 0 shows an offer
 * card with original price, activity price and saving, and any other flag shows a summoning card.
 * For flag 1 the summoning card runs a per-row CountDownTimer to the row's endTime, writing hours,
 * minutes and seconds into three text views and signalling the "has_god_info" channel when it
 * ends. Timers live in cdtArray across binds, so a rebind cancels the holder's previous one. The
 * owner sets a PositionListener for taps on tv_call and should call cancelDownTimer when the list
 * goes away, because running timers keep ticking until cancelled.
 */
package com.fenvatec.biz_pay.god_fortune

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_pay.R
import com.fenvatec.biz_pay.api.GodVnMo
import com.fenvatec.biz_pay.util.TimeUtils
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.SpanTool
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class GodOfFortuneAdapter(private val context: Context, private val data: MutableList<GodVnMo>) :
    RecyclerView.Adapter<HiViewHolder>() {

    /**
     * Receives the bound position when tv_call is tapped; while null, taps do nothing.
     */
    private var listener: PositionListener? = null
    /**
     * Running countdowns keyed by the hash code of a holder's hour view, or 0 when that view is
     * absent; one timer per key, so a later put replaces the earlier entry.
     */
    private val cdtArray = SparseArray<CountDownTimer>()

    /**
     * Both layouts are expected to contain tv_call, since onBindViewHolder looks it up before
     * branching on type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val itemView: View = if (viewType == 0){
            LayoutInflater.from(context)
                .inflate(R.layout.god_of_fortune_item, parent, false)
        }else{
            LayoutInflater.from(context)
                .inflate(R.layout.god_of_fortune_call_item, parent, false)
        }
        return HiViewHolder(itemView)
    }

    /**
     * Flag 0 maps to the offer layout and every other flag, not only 1, to the summoning layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data[position].flag == 0) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val itemData = data[position]
        // Shared by both branches: each branch sets its text and the click handler is attached
        // after the branch.
        val tv_call = holder.findViewById<TextView>(R.id.tv_call)
        if (getItemViewType(position) == 0) {
            val tv_vn_name = holder.findViewById<TextView>(R.id.tv_vn_name)
            val tv_vn_desc = holder.findViewById<TextView>(R.id.tv_vn_desc)
            val tv_org_price = holder.findViewById<TextView>(R.id.tv_org_price)
            val tv_price = holder.findViewById<TextView>(R.id.tv_price)
            tv_vn_name?.setText(itemData.vnName)
            tv_vn_desc?.setText(itemData.desc)
            tv_org_price?.setText("原价:￥" + itemData.price)
            // Assigning flags replaces any existing paint flags with strike-through plus
            // anti-aliasing.
            tv_org_price?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            tv_price?.setText("￥" + itemData.activityPrice)
            // The saving is price minus activityPrice, e.g. price 99 and activityPrice 69 show a
            // saving of 30.
            SpanTool.getBuilder("邀")
                .append(itemData.inviteSum.toString())
                .setForegroundColor(Color.parseColor("#FED848"))
                .append("人 立省")
                .append((itemData.price - itemData.activityPrice).toString())
                .setForegroundColor(Color.parseColor("#FED848"))
                .into(tv_call)
        }else{
            val active_status = holder.findViewById<TextView>(R.id.active_status)
            val tv_progress = holder.findViewById<TextView>(R.id.tv_progress)
            val vn_image = holder.findViewById<ImageView>(R.id.vn_image)
            val pb_god = holder.findViewById<ProgressBar>(R.id.pb_god)
            val iv_right = holder.findViewById<ImageView>(R.id.iv_right)
            val tv_succeed = holder.findViewById<TextView>(R.id.tv_succeed)
            val ll_time = holder.findViewById<LinearLayout>(R.id.ll_time)
            val ll_call_succeed = holder.findViewById<LinearLayout>(R.id.ll_call_succeed)
            val tv_time_hour = holder.findViewById<TextView>(R.id.tv_time_hour)
            val tv_time_minute = holder.findViewById<TextView>(R.id.tv_time_minute)
            val tv_time_second = holder.findViewById<TextView>(R.id.tv_time_second)
            vn_image?.setImageResource(
                when (itemData.vn) {
                    1 -> R.mipmap.icon_god_vn_1
                    2 -> R.mipmap.icon_god_vn_2
                    3 -> R.mipmap.icon_god_vn_3
                    4 -> R.mipmap.icon_god_vn_4
                    5 -> R.mipmap.icon_god_vn_5
                    6 -> R.mipmap.icon_god_vn_6
                    else -> -1
                }
            )
            // Only flag 1 gets a running countdown; any other nonzero flag takes the completed
            // branch.
            if (itemData.flag == 1){
                active_status?.setText("正在召唤中")
                SpanTool.getBuilder("召唤进度")
                    .append("97%")
                    .setForegroundColor(Color.parseColor("#CD3A2B"))
                    .setProportion(1.3f)
                    .append(",仅差")
                    .append("3%")
                    .setForegroundColor(Color.parseColor("#CD3A2B"))
                    .setProportion(1.3f)
                    .into(tv_progress)
                pb_god?.progress = 97
                iv_right?.visibility = View.VISIBLE
                tv_succeed?.visibility = View.GONE
                ll_time?.visibility = View.VISIBLE
                ll_call_succeed?.visibility = View.GONE

                // Remaining invites are inviteSum minus hasInviteNum, e.g. 5 and 2 show 3.
                SpanTool.getBuilder("再邀请")
                    .append((itemData.inviteSum - itemData.hasInviteNum).toString())
                    .setForegroundColor(Color.parseColor("#FFDE00"))
                    .append("人，立得").into(tv_call)
                // Total countdown length in milliseconds, derived from now and the row's endTime.
                val downTime = TimeUtils.downTime(System.currentTimeMillis(), itemData.endTime)
                // timers are keyed by the hour view so a recycled holder cancels its previous countdown
                var cdt = cdtArray.get(tv_time_hour?.hashCode() ?: 0)
                cdt?.cancel()
                // Ticks every 1000 ms; each tick splits the remaining time into hour, minute and
                // second fields.
                cdt = object : CountDownTimer(downTime, 1000) {
                    override fun onTick(millisLeft: Long) {
                        var leftTime = millisLeft
                        var secondsInMilli: Long = 1000
                        var minutesInMilli = secondsInMilli * 60
                        var hoursInMilli = minutesInMilli * 60

                        // Example: 3,725,000 ms left gives hours 1, remainder 125,000 gives
                        // minutes 2, remainder 5,000 gives seconds 5. The % 24 wraps hours, so 25
                        // hours left shows as 1.
                        val hours = leftTime / hoursInMilli % 24
                        leftTime %= hoursInMilli

                        val minutes = leftTime / minutesInMilli
                        leftTime %= minutesInMilli

                        val seconds = leftTime / secondsInMilli
                        // Values above 9 print as is, 1 to 9 get a leading zero and 0 prints "00",
                        // so every field shows two digits.
                        tv_time_hour?.text = if (hours > 9) hours.toString() else if (hours > 0)"0$hours" else "00"
                        tv_time_minute?.text = if (minutes > 9) minutes.toString() else if (minutes > 0)"0$minutes" else "00"
                        tv_time_second?.text = if (seconds > 9) seconds.toString() else if (seconds > 0)"0$seconds" else "00"
                    }

                    override fun onFinish() {
                        // Runs once when the countdown reaches zero.
                        HiDataBus.with("has_god_info").postStickyData(true)
                    }
                }.start()
                // Stored under the same key it was looked up with, so the next bind of this holder
                // can cancel it.
                cdtArray.put(tv_time_hour?.hashCode() ?: 0, cdt)
            }else{
                // A recycled holder's countdown from an in-progress row stops here.
                cdtArray.get(tv_time_hour?.hashCode() ?: 0)?.cancel()
                active_status?.setText("召唤完成")
                SpanTool.getBuilder("召唤完成，财神爷来啦")
                    .setForegroundColor(Color.parseColor("#CD3A2B"))
                    .setProportion(1.3f)
                    .into(tv_progress)
                // The completed state fills the bar and swaps visibility: countdown and arrow
                // hidden, success views shown.
                pb_god?.progress = 100
                iv_right?.visibility = View.GONE
                tv_succeed?.visibility = View.VISIBLE
                ll_time?.visibility = View.GONE
                ll_call_succeed?.visibility = View.VISIBLE
                SpanTool.getBuilder("优惠支付")
                    .append(itemData.activityPrice.toString())
                    .setForegroundColor(Color.parseColor("#FFDE00"))
                    .append("元")
                    .into(tv_call)
            }
        }
        // The listener receives the position captured when this row was bound.
        tv_call?.setOnClickListener {
            listener?.clickListener(position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setClickListener(listener: PositionListener){
        this.listener = listener
    }

    /**
     * Cancels every stored timer, then empties the array so later binds start with no entries.
     */
    fun cancelDownTimer(){
        var i = 0
        while (i < cdtArray.size()){
            val timer = cdtArray.valueAt(i)
            timer.cancel()
            i++
        }
        cdtArray.clear()
    }
}
