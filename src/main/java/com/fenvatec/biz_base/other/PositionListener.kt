package com.fenvatec.biz_base.other

/** A tap on the list item at [position]. */
fun interface PositionListener {
    fun clickListener(position: Int)
}
