/*
 * Shorthand visibility setters; gone() also frees the view's layout space.
 */
package com.fenvatec.lib_common.ext

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
