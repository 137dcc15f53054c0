package com.fenvatec.biz_home.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.Child
import com.fenvatec.biz_home.api.ExamGuideMenuMo
import com.fenvatec.biz_home.databinding.ExamMenuChildItemBinding
import com.fenvatec.biz_home.databinding.ExamMenuGroupItemBinding

/**
 * Two-level list of the exam guide: each group is an ExamGuideMenuMo, and its children are the
 * Child entries of that group. Rows show titles only; the progress, lock and free marks of the
 * shared item layouts stay hidden.
 */
class ExamGuideAdapter(context: Context, private val data: List<ExamGuideMenuMo>) :
    BaseExpandableListAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getGroupCount(): Int = data.size

    override fun getChildrenCount(groupPosition: Int): Int = data[groupPosition].childs.size

    override fun getGroup(groupPosition: Int): Any = data[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        data[groupPosition].childs[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // A recycled view carries the binding stored in its tag when it was inflated here.
        val binding = convertView?.tag as? ExamMenuGroupItemBinding
            ?: ExamMenuGroupItemBinding.inflate(layoutInflater, parent, false).also { it.root.tag = it }
        binding.groupName.text = (getGroup(groupPosition) as ExamGuideMenuMo).title
        binding.ivUnfold.setImageResource(if (isExpanded) R.mipmap.icon_close else R.mipmap.icon_open)
        binding.tvLast.visibility = View.GONE
        return binding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = convertView?.tag as? ExamMenuChildItemBinding
            ?: ExamMenuChildItemBinding.inflate(layoutInflater, parent, false).also { it.root.tag = it }
        binding.childName.text = (getChild(groupPosition, childPosition) as Child).Title
        binding.ivLocation.visibility = View.GONE
        binding.ivLock.visibility = View.GONE
        binding.percent.visibility = View.GONE
        binding.tvFree.visibility = View.GONE
        return binding.root
    }

    // Children must be selectable, or the list never reports the child taps that open a guide.
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
}
