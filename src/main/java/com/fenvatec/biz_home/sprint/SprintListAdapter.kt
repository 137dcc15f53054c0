/*
 * Shows one text row per item for three kinds of sprint list, choosing the element type and the
 * displayed field from the SprintEnum given at construction. The list passed in is held by
 * reference, so callers refill that same list and call notifyDataSetChanged to update rows.
 * Tapping a row reports its position to the PositionListener registered through setListener, if
 * one has been set.
 */
package com.fenvatec.biz_home.sprint

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvatec.biz_base.entity.SprintVideoChild
import com.fenvatec.biz_base.entity.SprintVideoList
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.ShorthandMo
import com.fenvatec.biz_home.enum_.SprintEnum
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

/**
 * Elements of data must match sprintEnum (SHORTHAND with ShorthandMo, SPRINT_PACKAGE with
 * SprintVideoList, SPRINT_PACKAGE_SEC with SprintVideoChild), or the cast in onBindViewHolder
 * throws; any other enum value leaves the row text unchanged.
 */
class SprintListAdapter(private val context: Context,private val sprintEnum: SprintEnum,private val data : List<Any>) :RecyclerView.Adapter<HiViewHolder>() {
    /**
     * Stays null until setListener is called, and row taps are ignored until then.
     */
    private var listener : PositionListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        return HiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sprint_list, parent, false))
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val view = holder.findViewById<TextView>(R.id.set_test_name)
        if (sprintEnum == SprintEnum.SHORTHAND){
            val shorthandMo = data[position] as ShorthandMo
            view?.text = shorthandMo.name
        }else if (sprintEnum == SprintEnum.SPRINT_PACKAGE){
            val sprintVideoListMo = data[position] as SprintVideoList
            view?.text = sprintVideoListMo.menuName
        }else if (sprintEnum == SprintEnum.SPRINT_PACKAGE_SEC){
            val sprintVideoChild = data[position] as SprintVideoChild
            view?.text = sprintVideoChild.videoName
        }

        // The listener is set again on every bind, so a recycled row reports the position it was
        // last bound to.
        holder.itemView.setOnClickListener {
            listener?.let {
                it.clickListener(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setListener(listener: PositionListener){
        this.listener = listener
    }


}
