/*
 * Feeds an ExpandableListView from a list of SprintOldExamMo groups, each holding a data list of
 * SprintOldChild rows. Counts and items are read from the constructor list on every call, so after
 * changing that list the caller must call notifyDataSetChanged. Group and child rows are inflated
 * once and then reused, with the view tag carrying a GroupHolder or ChildHolder that keeps the
 * looked-up widgets. Each bind sets every flag widget in both branches, so a reused row never
 * keeps the state of the row it showed before.
 */
package com.fenvatec.biz_home.course

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.SprintOldChild
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.SprintOldExamMo

class SprintOldExamAdapter(private val context: Context, private val data: List<SprintOldExamMo>) : BaseExpandableListAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getGroupCount(): Int {
        return data.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Expects groupPosition to be in range, because an index past the end throws from the
        // list.
        return data[groupPosition].data.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return data[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return data[groupPosition].data[childPosition]
    }

    /**
     * Ids are only positions, so child ids repeat across groups; hasStableIds returning false
     * tells the list not to rely on them.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var mConvertView = convertView;
        val holder: GroupHolder
        // The holder stored in the tag here is what the else branch casts back, which lets a
        // reused row skip findViewById.
        if (mConvertView == null) {
            mConvertView = layoutInflater.inflate(R.layout.exam_menu_group_item, parent, false)
            holder = GroupHolder(mConvertView)
            mConvertView.tag = holder
        } else {
            holder = mConvertView.tag as GroupHolder
        }
        val mo: SprintOldExamMo = getGroup(groupPosition) as SprintOldExamMo
        holder.speakName?.text = mo.chapterMenu
        // Expanded groups show icon_close and collapsed ones show icon_open.
        if (isExpanded) {
            holder.unfold?.setImageResource(R.mipmap.icon_close)
        } else {
            holder.unfold?.setImageResource(R.mipmap.icon_open)
        }
        if (mo.isLast) {
            holder.last?.visibility = View.VISIBLE
        } else {
            holder.last?.visibility = View.GONE
        }
        return mConvertView
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var mConvertView = convertView
        val holder: ChildHolder
        if (mConvertView == null) {
            mConvertView = layoutInflater.inflate(R.layout.exam_menu_child_item, parent, false)
            holder = ChildHolder(mConvertView)
            mConvertView.tag = holder
        } else {
            holder = mConvertView.tag as ChildHolder
        }
        val child: SprintOldChild = getChild(groupPosition, childPosition) as SprintOldChild
        holder.videoName?.text = child.videoName
        // Type 0 shows the free badge with no lock. Any other type shows the lock only when
        // AppConfig.isVip is false. For example, a type 1 row for a non-VIP user has the lock
        // visible and the badge gone, and for a VIP user both are gone.
        if (child.type == 0) {
            holder.freeSign?.visibility = View.VISIBLE
            holder.lock?.visibility = View.GONE
        } else {
            // isVip is read at bind time, so a change appears only once rows are bound again.
            if (AppConfig.isVip) {
                holder.freeSign?.visibility = View.GONE
                holder.lock?.visibility = View.GONE
            } else {
                holder.freeSign?.visibility = View.GONE
                holder.lock?.visibility = View.VISIBLE
            }
        }
        // Only a child with isLast set shows the location pin.
        if (child.isLast) {
            holder.location?.visibility = View.VISIBLE
        } else {
            holder.location?.visibility = View.GONE
        }
        holder.percent?.text = child.percent
        // Visibility is set again on every bind, whatever the percent value is.
        holder.percent?.visibility = View.VISIBLE
        return mConvertView
    }

    /**
     * Returning true lets the list fire its child click listener.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * findViewById returns null when the layout lacks an id, and the ?. calls in the binds then
     * skip that widget.
     */
    inner class GroupHolder(view: View) {
        var unfold: ImageView? = null
        var speakName: TextView? = null
        var last: TextView? = null

        init {
            unfold = view.findViewById(R.id.iv_unfold)
            speakName = view.findViewById(R.id.group_name)
            last = view.findViewById(R.id.tv_last)
        }
    }

    inner class ChildHolder(view: View) {
        var videoName: TextView? = null
        var freeSign: TextView? = null
        var percent: TextView? = null
        var location: ImageView? = null
        var lock: ImageView? = null

        init {
            videoName = view.findViewById(R.id.child_name)
            freeSign = view.findViewById(R.id.tv_free)
            percent = view.findViewById(R.id.percent)
            location = view.findViewById(R.id.iv_location)
            lock = view.findViewById(R.id.iv_lock)
        }
    }
}
