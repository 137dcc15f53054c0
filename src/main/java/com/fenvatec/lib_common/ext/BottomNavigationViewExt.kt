package com.fenvatec.lib_common.ext

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Stops the long-press tooltip on the items [menuIds] (each item view carries its menu item's id).
 * Call after the menu is inflated.
 */
fun BottomNavigationView.interceptLongClick(vararg menuIds: Int) {
    for (id in menuIds) {
        findViewById<View>(id)?.setOnLongClickListener { true }
    }
}
