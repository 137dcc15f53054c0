/*
 * Adapter for the left column of class items, with each row showing ksbClassName. Selection lives
 * in each item's isSelected flag, which drives the row's selected state and its indicator line. A
 * tap only reports the bound position to the PositionListener, so the listener must update the
 * flags and refresh the list.
 */
package com.fenvatec.biz_login.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_login.R
import com.fenvatec.biz_login.api.ClassListMo
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class LeftSubjectAdapter(
	private val context: Context,
	private val data: List<ClassListMo>,
) : RecyclerView.Adapter<HiViewHolder>() {
	private var listener: PositionListener? = null
	override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): HiViewHolder {
		return HiViewHolder(LayoutInflater.from(context).inflate(R.layout.left_subject_item,parent,false))
	}

	override fun onBindViewHolder(holder: HiViewHolder,position: Int) {
		val vLine = holder.findViewById<View>(R.id.v_line)
		val tvName = holder.findViewById<TextView>(R.id.subject_name)
		val item = data[position]
		// Both branches set every property because a recycled holder would otherwise keep the
		// previous row's selection.
		if (item.isSelected) {
			holder.itemView.isSelected=true
			tvName?.isSelected=true
			vLine?.visibility=View.VISIBLE
		} else {
			holder.itemView.isSelected=false
			tvName?.isSelected=false
			vLine?.visibility=View.GONE
		}
		tvName?.text = item.ksbClassName
		holder.itemView.setOnClickListener {
			listener?.clickListener(position)
		}
	}

	fun setListener(listener: PositionListener) {
		this.listener = listener
	}

	override fun getItemCount(): Int {
		return data.size
	}
}
