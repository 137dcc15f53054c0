package com.fenvatec.biz_base.other

import android.view.View

/** A tap on [view] inside the list item at [position]. */
fun interface ViewPositionListener {
    fun clickListener(view: View, position: Int)
}
