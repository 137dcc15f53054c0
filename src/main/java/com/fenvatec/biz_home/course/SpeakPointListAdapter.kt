/*
 * Feeds an ExpandableListView with chapters as groups and each chapter's names entries as
 * children. Group rows show the chapter name, an expand/collapse icon and a marker when the
 * chapter is flagged isLast. Child rows show a summary, progress text, a position marker, and
 * either a free badge or a lock. Row views are reused through convertView, with each view's holder
 * kept in its tag so that findViewById runs only when a row is inflated. Ids are plain positions,
 * and hasStableIds is false.
 */
package com.fenvatec.biz_home.course

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.SpeakPointChild
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.SpeakPointMo

class SpeakPointListAdapter(
    private val context: Context,
    private val data: MutableList<SpeakPointMo>
) : BaseExpandableListAdapter() {

    /**
     * Created once from the constructor context and reused for every group and child row that is
     * inflated.
     */
    private val layoutInflater = LayoutInflater.from(context)

    override fun getGroupCount(): Int {
        return data.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return data[groupPosition].names.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return data[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return data[groupPosition].names[childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Child ids restart at 0 in each group, so they are unique only within a group; hasStableIds
     * below reports false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }


    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var group = convertView
        val holder: GroupHolder
        // A null convertView means there is no row to reuse, so one is inflated and a new holder
        // is attached. Otherwise the holder stored in the tag when the row was first inflated is
        // reused.
        if (group == null) {
            group = layoutInflater.inflate(R.layout.exam_menu_group_item, parent, false)
            holder = GroupHolder(group)
            group!!.tag = holder
        } else {
            holder = group!!.tag as GroupHolder
        }
        val speakPointMo = data[groupPosition]
        holder.speakName?.text = speakPointMo.chapterName
        // The icon follows the state that ExpandableListView passes in, so it flips each time a
        // group is expanded or collapsed and redrawn.
        if (isExpanded) {
            holder.unfold?.setImageResource(R.mipmap.icon_close)
        } else {
            holder.unfold?.setImageResource(R.mipmap.icon_open)
        }
        holder.last?.isVisible = speakPointMo.isLast
        return group
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var child = convertView
        val holder: ChildHolder
        if (child == null) {
            child = layoutInflater.inflate(R.layout.exam_menu_child_item, parent, false)
            holder = ChildHolder(child)
            child!!.tag = holder
        } else {
            holder = child!!.tag as ChildHolder
        }
        // The cast requires every names entry to be a SpeakPointChild.
        val sub = data[groupPosition].names[childPosition] as SpeakPointChild
        holder.speakName?.text = sub.summary
        // Type 0 marks a free item: the free badge shows and the lock hides. Other types hide the
        // badge and show the lock only when AppConfig.isVip is false, so a VIP user sees neither.
        if (sub.type == 0) {
            holder.freeSign?.isVisible = true
            holder.lock?.isVisible = false
        } else {
            if (AppConfig.isVip) {
                holder.freeSign?.isVisible = false
                holder.lock?.isVisible = false
            } else {
                holder.freeSign?.isVisible = false
                holder.lock?.isVisible = true
            }
        }
        holder.location?.isVisible = sub.isLast
        holder.percent?.text = sub.percent
        holder.percent?.isVisible = true
        return child
    }


    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**子列表holder（视频标题+免费+观看进度）*/
    inner class ChildHolder(view: View) {

        var speakName: TextView? = null
        var freeSign: TextView? = null
        var percent: TextView? = null
        var location: ImageView? = null
        var lock: ImageView? = null

        init {
            speakName = view.findViewById(R.id.child_name)
            freeSign = view.findViewById(R.id.tv_free)
            percent = view.findViewById(R.id.percent)
            location = view.findViewById(R.id.iv_location)
            lock = view.findViewById(R.id.iv_lock)
        }
    }

    /**父列表holder（旋转按钮+标题）*/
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
}
