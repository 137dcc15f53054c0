/*
 * Binds SpeakBookMo items to RecyclerView rows that show a shortened, line-wrapped book name and a
 * marker for items flagged isLast. The caller registers a PositionListener through
 * setOnclickListener, and tapping a row reports its adapter position to it; without a listener a
 * tap does nothing. The adapter reads the list it was given directly, so its owner must call the
 * notify methods after changing that list.
 */
package com.fenvatec.biz_home.course

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.SpeakBookMo
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class SpeakPointBookAdapter(
    private val context: Context,
    private val data: MutableList<SpeakBookMo>
) :
    RecyclerView.Adapter<HiViewHolder>() {

    private var listener: PositionListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        return HiViewHolder(
            LayoutInflater.from(context).inflate(R.layout.speak_point_book_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val bookName = holder.findViewById<TextView>(R.id.book_name)
        val tvLast = holder.findViewById<TextView>(R.id.tv_last)
        var name = data[position].bookName
        // Only the text before the first underscore is shown, so a name like "Algebra_2" displays
        // as "Algebra".
        if (name.contains("_")) {
            val split = name.split("_")
            name = split[0]
        }
        // Long names are broken into lines of 20 characters
        if (name.length > 20) {
            // count is the number of 20-character pieces, rounded up: a 45-character name gives
            // num 5 and count 2, raised to 3, producing the pieces 0–20, 20–40 and 40–45.
            val num = name.length % 20
            var count = name.length / 20
            if (num > 0) {
                count++
            }
            val buffer = StringBuffer()
            for (i in 0 until count) {
                if (i == count - 1) {
                    buffer.append(name.substring(i * 20, name.length))
                } else {
                    // The trimmed raw string is the piece followed by a newline; the last piece is
                    // appended without one, so no trailing blank line appears.
                    buffer.append("""
                    ${name.substring(i * 20, (i + 1) * 20)}
                    
                    """.trimIndent())
                }
            }
            bookName!!.text = buffer.toString()
        } else {
            bookName!!.text = name
        }
        tvLast?.isVisible = data[position].isLast
        holder.itemView.setOnClickListener {
            listener?.clickListener(position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setOnclickListener(listener: PositionListener) {
        this.listener = listener
    }

}
