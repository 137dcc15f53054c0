/*
 * Adapter that expands a class tree into its own mutable list while binding. A row whose item has
 * childs, or otherwise applist, is drawn as a bold, disabled header, and its children are inserted
 * right after it. Rows with neither are centered, enabled leaves showing cName. The passed-in list
 * is changed in place, and a tap reports the bound position to the PositionListener.
 */
package com.fenvatec.biz_login.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_login.R
import com.fenvatec.biz_login.api.ClassListMo
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class RightSubjectAdapter(
	private val context: Context,
	private val data: MutableList<ClassListMo>,
	private val recyclerView: RecyclerView,
) : RecyclerView.Adapter<HiViewHolder>() {
	private var listener: PositionListener? = null
	override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): HiViewHolder {
		return HiViewHolder(LayoutInflater.from(context).inflate(R.layout.right_subject_item,parent,false))
	}

	override fun onBindViewHolder(holder: HiViewHolder,position: Int) {
		val tvName = holder.findViewById<TextView>(R.id.subject_name)
		val item = data[position]
		val childs = item.childs
		if (childs.isNullOrEmpty()) {
			val appList = item.applist
			if (appList.isNullOrEmpty()) {
				tvName?.text = item.cName
				tvName?.isEnabled = true
				tvName?.gravity=Gravity.CENTER
				tvName?.typeface=Typeface.DEFAULT
				tvName?.textSize=12F
			} else {
				tvName?.text = item.ksbClassName
				tvName?.isEnabled = false
				tvName?.gravity=Gravity.START
				tvName?.typeface=Typeface.DEFAULT_BOLD
				tvName?.textSize=14F
				// The containsAll check keeps a rebind of the same header from inserting its
				// children again. For example, a header at 0 with three children in a one-item
				// list grows the list to four items and reports positions 1 to 3 as changed.
				if (!data.containsAll(appList)) {
					data.addAll(position + 1,appList)
				}
				// RecyclerView throws if it is notified during layout, so in that case the change
				// is posted to run afterwards.
				if (recyclerView.isComputingLayout) {
					recyclerView.post { notifyItemRangeChanged(position + 1,data.size - (position + 1)) }
				} else {
					notifyItemRangeChanged(position + 1,data.size - (position + 1))
				}
			}
		} else {
			tvName?.text = item.ksbClassName
			tvName?.isEnabled = false
			tvName?.gravity=Gravity.START
			tvName?.typeface=Typeface.DEFAULT_BOLD
			tvName?.textSize=14F
			if (!data.containsAll(childs)) {
				data.addAll(position + 1,childs)
			}
			if (recyclerView.isComputingLayout) {
				recyclerView.post { notifyItemRangeChanged(position + 1,data.size - (position + 1)) }
			} else {
				notifyItemRangeChanged(position + 1,data.size - (position + 1))
			}

		}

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
