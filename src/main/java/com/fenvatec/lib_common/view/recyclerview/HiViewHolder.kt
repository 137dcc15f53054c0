package com.fenvatec.lib_common.view.recyclerview

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A ViewHolder that looks views up by id once and keeps them.
 */
open class HiViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val views = SparseArray<View>()

    /** The view [id] inside the item, or null when the item has none. */
    @Suppress("UNCHECKED_CAST")
    fun <V : View> findViewById(@IdRes id: Int): V? {
        var view: View? = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            if (view != null) views.put(id, view)
        }
        return view as V?
    }
}
