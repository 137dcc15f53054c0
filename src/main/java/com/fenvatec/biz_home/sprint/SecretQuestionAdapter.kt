/*
 * Adapts a list of Node groups, each holding a childs list of rows, to an ExpandableListView.
 * Every count, item and row is read from the caller's list on each call, with no copy kept. So the
 * list reflects whatever that list holds when notifyDataSetChanged is called. Group rows show the
 * name and an open or close icon, and child rows show the name with a done/total count. Recycled
 * rows keep their holder in the view tag, so lookups by id happen only on inflation.
 */
package com.fenvatec.biz_home.sprint

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.Node

class SecretQuestionAdapter(private val context: Context, private val data: List<Node>): BaseExpandableListAdapter() {
    private val layoutInflater = LayoutInflater.from(context)
    override fun getGroupCount(): Int {
        return data.size
    }
    override fun getChildrenCount(groupPosition: Int): Int {
        return data[groupPosition].childs.size
    }
    override fun getGroup(groupPosition: Int): Any {
        return data[groupPosition]
    }
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return data[groupPosition].childs[childPosition]
    }
    /**
     * Ids are plain positions and hasStableIds is false, so an id does not identify the same item
     * once the data changes.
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
        val view: View
        val holder: GroupHolder
        view = convertView ?: layoutInflater.inflate(R.layout.secret_question_group_item, parent, false)
        // A freshly inflated row gets a new holder stored in its tag. A recycled convertView
        // already carries one from an earlier call, so the cast below depends on the list only
        // passing back rows made here.
        if (convertView == null) {
            holder = GroupHolder(view)
            view.tag = holder
        } else {
            // convertView 不为空，说明有可以重用的 ViewHolder
            holder = view.tag as GroupHolder
        }
        val info = data[groupPosition]
        holder.examName?.setText(info.name)
        // The icon follows the expansion state: icon_close while expanded, icon_open while
        // collapsed.
        if(isExpanded){
            holder.unfold?.setImageResource(R.mipmap.icon_close)
        }else{
            holder.unfold?.setImageResource(R.mipmap.icon_open)
        }
        return view
    }
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ChildHolder
        view = convertView ?: layoutInflater.inflate(R.layout.item_sprint_list, parent, false)
        if (convertView == null) {
            holder = ChildHolder(view)
            view.tag = holder
        } else {
            // convertView 不为空，说明有可以重用的 ViewHolder
            holder = view.tag as ChildHolder
        }
        val info = data[groupPosition].childs[childPosition]
        holder.testName?.setText(info.name)
        // Visibility is set on every bind rather than once. The text reads, for example, "3/10"
        // for doneNum 3 and testNum 10.
        holder.tvCount?.visibility = View.VISIBLE
        holder.tvCount?.text = "${info.doneNum}/${info.testNum}"
        return view
    }
    /**
     * Returning true lets the list deliver child taps to the activity's child click listener.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
    /**
     * The fields are nullable and written through safe calls, so a missing view id just skips that
     * setter.
     */
    inner class ChildHolder(view: View) {
        var testName: TextView? = view.findViewById(R.id.set_test_name)
        var tvCount: TextView? = view.findViewById(R.id.tv_count)
        var historyScore: TextView? = view.findViewById(R.id.history_score)
    }

    inner class GroupHolder(view: View) {
        var unfold: ImageView? = view.findViewById(R.id.iv_unfold)
        var examName: TextView? = view.findViewById(R.id.group_name)
    }
}
