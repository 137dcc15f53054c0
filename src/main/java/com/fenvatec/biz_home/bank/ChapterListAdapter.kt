/*
 * Binds a two-level list of TestData, made of chapters and their childs, to an ExpandableListView.
 * Group rows show the name, the right/done/total counts, a progress bar, the right rate and an
 * open or close icon. Child rows show the counts, a lock icon and two buttons. Rows are recycled
 * through holder objects kept in each row's tag. Button taps are passed, with the tapped view and
 * its TestData, to the ChapterBtnClickListener given through setClickListener.
 */
package com.fenvatec.biz_home.bank

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.TestData
import java.text.DecimalFormat
import java.util.Locale

/**
 * Positions passed in by the list index straight into data and into each entry's childs, so they
 * must stay in range of the current contents.
 */
class ChapterListAdapter(private val context: Context, private val data: List<TestData>) : BaseExpandableListAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private var listener: ChapterBtnClickListener? = null

    override fun getGroupCount(): Int = data.size

    override fun getChildrenCount(groupPosition: Int): Int = data[groupPosition].childs.size

    override fun getGroup(groupPosition: Int): Any = data[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any = data[groupPosition].childs[childPosition]

    /**
     * Ids are plain positions, so child ids repeat across groups, and hasStableIds reports them as
     * not stable.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        lateinit var groupItem: View
        val holder: GroupHolder
        // A new row is inflated and its holder cached in the tag only when no recycled view is
        // given; otherwise the tag is cast back to a GroupHolder.
        if (convertView == null) {
            groupItem = layoutInflater.inflate(R.layout.chapter_list_group_item, parent, false)
            holder = GroupHolder(groupItem)
            groupItem.tag = holder
        } else {
            groupItem = convertView
            holder = convertView.tag as GroupHolder
        }

        val groupData = data[groupPosition]
        holder.chapterName?.text = groupData.name
        // Example: rightCount 3, doneNum 5 and testNum 20 display as 3/5/20.
        holder.testCount?.text = String.format(Locale.CHINA,"%d/%d/%d(正确/已做/总数)", groupData.rightCount, groupData.doneNum, groupData.testNum)
        // With testNum 20 and doneNum 5, the bar is a quarter full.
        holder.progress?.max = groupData.testNum
        holder.progress?.progress = groupData.doneNum
        if (groupData.isLast) {
            holder.location?.visibility = View.VISIBLE
        } else {
            holder.location?.visibility = View.GONE
        }

        // This guards the division below, which with doneNum 0 would give NaN or Infinity.
        if (groupData.doneNum == 0) {
            holder.rightRate?.text = "正确率：0%"
        } else {
            // Example: rightCount 7 and doneNum 9 give 77.777…, which the 0.# pattern formats as
            // 77.8; 4 right out of 4 done gives 100.
            holder.rightRate?.text = "正确率：${DecimalFormat("0.#").format(groupData.rightCount * 100.0f / groupData.doneNum)}%"
        }

        // icon_close is shown while the group is expanded and icon_open while it is collapsed.
        if (isExpanded) {
            holder.unfold?.setImageResource(R.mipmap.icon_close)
        } else {
            holder.unfold?.setImageResource(R.mipmap.icon_open)
        }

        return groupItem
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        lateinit var childItem: View
        val holder: ChildHolder
        if (convertView == null) {
            childItem = layoutInflater.inflate(R.layout.chapter_list_child_item, parent, false)
            holder = ChildHolder(childItem)
            childItem.tag = holder
        } else {
            childItem = convertView
            holder = convertView.tag as ChildHolder
        }

        val childData = data[groupPosition].childs[childPosition]
        holder.nodeName?.text = childData.name
        holder.testCount?.text = String.format(Locale.CHINA,"%d/%d/%d(正确/已做/总数)", childData.rightCount, childData.doneNum, childData.testNum)
        if (childData.isLast) {
            holder.location?.visibility = View.VISIBLE
        } else {
            holder.location?.visibility = View.GONE
        }

        // The lock is hidden for isVip entries and shown for all others.
        if (childData.isVip) {
            holder.lock?.visibility = View.GONE
        } else {
            holder.lock?.visibility = View.VISIBLE
        }

        // The listeners are set again on every bind, so a recycled row's buttons carry the current
        // childData. The button view is passed on so the receiver can tell the two buttons apart
        // by id.
        holder.redoExam?.setOnClickListener { view -> clickListener(view, childData) }
        holder.evaluation?.setOnClickListener { view -> clickListener(view, childData) }
        return childItem
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    /**
     * A field stays null if the layout lacks that id, and every bind uses safe calls, so a missing
     * view is skipped.
     */
    inner class GroupHolder(view: View) {
        var unfold: ImageView? = null
        var chapterName: TextView? = null
        var rightRate: TextView? = null
        var progress: ProgressBar? = null
        var testCount: TextView? = null
        var location: ImageView? = null

        init {
            unfold = view.findViewById(R.id.iv_unfold)
            rightRate = view.findViewById(R.id.tv_right_rate)
            chapterName = view.findViewById(R.id.tv_chapter_name)
            testCount = view.findViewById(R.id.test_count)
            progress = view.findViewById(R.id.finish_progress)
            location = view.findViewById(R.id.iv_location)
        }
    }

    inner class ChildHolder(view: View) {
        var lock: ImageView? = null
        var nodeName: TextView? = null
        var testCount: TextView? = null
        var location: ImageView? = null
        var redoExam: Button? = null
        var evaluation: Button? = null

        init {
            lock = view.findViewById(R.id.iv_lock)
            nodeName = view.findViewById(R.id.tv_node_name)
            testCount = view.findViewById(R.id.test_count)
            location = view.findViewById(R.id.iv_location)

            redoExam = view.findViewById(R.id.btn_redo_chapter)
            evaluation = view.findViewById(R.id.btn_view_evaluation)
        }
    }

    /**
     * Does nothing while no listener has been set.
     */
    private fun clickListener(view: View, testData: TestData) {
        listener?.clickListener(view, testData)
    }

    fun setClickListener(listener: ChapterBtnClickListener) {
        this.listener = listener
    }

    interface ChapterBtnClickListener {
        fun clickListener(view: View, testData: TestData)
    }
}
