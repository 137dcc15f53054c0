/*
 * Shows each TestData as a chapter row with its name, correct rate, done-over-total count and a
 * lock icon that is hidden for VIP entries. The chapter icon comes from the global
 * AppConfig.webType. A click passes the row position to a PositionListener given through
 * setListener, and clicks before that call are ignored. The list is held by reference, so the item
 * count follows its current size.
 */
package com.fenvatec.biz_home.bank

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.TestData
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

import java.text.DecimalFormat

class ExamChildAdapter(private val context: Context, private val data: MutableList<TestData>) :
    RecyclerView.Adapter<HiViewHolder>() {

    /**
     * lateinit is checked with isInitialized in the click handler, so binding works without a
     * listener.
     */
    private lateinit var listener: PositionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.exam_child_menu_item, parent, false)
        return HiViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val iv_chapter_icon =
            holder.findViewById<ImageView>(R.id.iv_chapter_icon)
        val tv_lnzt_name =
            holder.findViewById<TextView>(R.id.tv_lnzt_name)
        val iv_lock =
            holder.findViewById<ImageView>(R.id.iv_lock)
        val tv_right_rate =
            holder.findViewById<TextView>(R.id.tv_right_rate)
        val tv_count =
            holder.findViewById<TextView>(R.id.tv_count)
        val chapterMo = data[position]
        tv_lnzt_name?.text = chapterMo.name
        // A zero doneNum gets a fixed 0% label, so the division below never runs with a zero
        // divisor.
        if (chapterMo.doneNum == 0) {
            tv_right_rate?.text = "正确率：0%"
        } else {
            val df = DecimalFormat("0.#")
            // The division is done in float, and "0.#" keeps at most one decimal and drops a
            // trailing zero. For example, 2 right of 3 gives 66.666… and shows "66.7", while 1 of
            // 2 shows "50".
            val s = df.format(chapterMo.rightCount * 100f / chapterMo.doneNum)
            tv_right_rate?.text = "正确率：$s%"
        }
        // Shows done over total, for example "3/10".
        tv_count?.text = "${chapterMo.doneNum}/${chapterMo.testNum}"
        if (chapterMo.isVip) { //vip
            iv_lock?.visibility = View.GONE
        } else {
            iv_lock?.visibility = View.VISIBLE
        }
        // The listener receives the position captured when this row was bound.
        holder.itemView.setOnClickListener {
            if (this::listener.isInitialized) {
                listener.clickListener(position)
            }
        }
        // For any other webType the icon is left as it is and only an error is logged.
        when (AppConfig.webType) {
            WebType.EXAM_LNZT -> {
                iv_chapter_icon?.setImageResource(R.mipmap.icon_chapter_lnzt)
            }
            WebType.EXAM_MOCK -> {
                iv_chapter_icon?.setImageResource(R.mipmap.icon_chapter_mock)
            }
            else -> {
                Log.e("ChapterChildAdapter", "WebEnum error")
            }
        }

    }

    fun setListener(listener: PositionListener) {
        this.listener = listener
    }

    override fun getItemCount() = data.size
}
