/*
 * Plain adapter for a flat list of class items. Each row shows only cName and reports a tap as its
 * bound position through the PositionListener given to setListener.
 */
package com.fenvatec.biz_login.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_login.R
import com.fenvatec.biz_login.api.ClassListMo
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class SubjectAdapter(
	private val context: Context,
	private val data: MutableList<ClassListMo>,
) : RecyclerView.Adapter<HiViewHolder>() {
	private var listener: PositionListener? = null
	override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): HiViewHolder {
		return HiViewHolder(LayoutInflater.from(context).inflate(R.layout.right_subject_item,parent,false))
	}

	override fun onBindViewHolder(holder: HiViewHolder,position: Int) {
		val tvName = holder.findViewById<TextView>(R.id.subject_name)
		val item = data[position]
		// It reuses right_subject_item but never sets gravity, typeface or size, so rows keep the
		// layout's defaults rather than the styling that RightSubjectAdapter applies.
		tvName?.text = item.cName

		holder.itemView.setOnClickListener {
			listener?.clickListener(position)
		}
	}

	override fun getItemCount(): Int {
		return data.size
	}

	fun setListener(listener: PositionListener) {
		this.listener = listener
	}
}
