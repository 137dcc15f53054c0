/*
 * Lists TestData group names, one text row each. A click forwards the row position to a
 * PositionListener set through setListener. Clicks made before a listener is set do nothing.
 */
package com.fenvatec.biz_home.bank

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.TestData
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class ExamGroupAdapter(private val context: Context, private val data: MutableList<TestData>) :
    RecyclerView.Adapter<HiViewHolder>() {

    /**
     * It is checked with isInitialized before use, so a missing listener is never dereferenced.
     */
    private lateinit var listener: PositionListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.exam_group_menu_item, parent, false)
        return HiViewHolder(v)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val tv_exam_group_name =
            holder.findViewById<TextView>(R.id.tv_exam_group_name)
        tv_exam_group_name?.text = data[position].name
        // The position passed on is the one captured at bind time.
        holder.itemView.setOnClickListener {
            if (this::listener.isInitialized) {
                listener.clickListener(position)
            }
        }
    }

    fun setListener(listener: PositionListener) {
        this.listener = listener
    }

    override fun getItemCount() = data.size
}
