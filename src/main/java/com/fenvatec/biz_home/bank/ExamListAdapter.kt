/*
 * Lists UserDoExamMo rows for one fixed ExamEnum mode. NOTES mode shows the note text with the
 * note icon, while other modes show the question title with the icon hidden. The remove button and
 * the whole row both send the clicked view and the position to one ViewPositionListener, which can
 * tell them apart by the view.
 */
package com.fenvatec.biz_home.bank

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvatec.biz_base.other.ViewPositionListener
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.ExamEnum
import com.fenvatec.biz_home.api.UserDoExamMo
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

/**
 * examEnum is fixed for the adapter's lifetime and only decides which text and icon state each row
 * shows.
 */
class ExamListAdapter(
    private val context: Context, private val examEnum: ExamEnum,
    private val data: MutableList<UserDoExamMo>
) : RecyclerView.Adapter<HiViewHolder>() {

    private lateinit var listener: ViewPositionListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.notes_list_item, parent, false)
        return HiViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val chapterName =
            holder.findViewById<TextView>(R.id.tv_node_name)
        val noteIcon =
            holder.findViewById<ImageView>(R.id.notes_icon)
        val content =
            holder.findViewById<TextView>(R.id.tv_content)

        val userDoExamMo = data[position]
        chapterName?.text = userDoExamMo.chapterName
        // Both branches set text and visibility, so a reused holder never keeps the other mode's
        // state.
        if (examEnum == ExamEnum.NOTES) {
            content?.text = userDoExamMo.note
            noteIcon?.visibility = View.VISIBLE
        } else {
            content?.text = userDoExamMo.title
            noteIcon?.visibility = View.GONE
        }
        val removeExam =
            holder.findViewById<ImageView>(R.id.remove_exam)
        // Here the view passed on is the remove button. The row handler below passes itemView, so
        // one listener can serve both actions.
        removeExam?.setOnClickListener {
            clickListener(it, position)
        }
        holder.itemView.setOnClickListener {
            clickListener(it, position)
        }
    }

    fun setListener(listener: ViewPositionListener) {
        this.listener = listener
    }

    /**
     * Without a listener set, both clicks are silently ignored.
     */
    private fun clickListener(view: View, position: Int) {
        if (this::listener.isInitialized) {
            listener.clickListener(view, position)
        }
    }

    override fun getItemCount() = data.size
}
