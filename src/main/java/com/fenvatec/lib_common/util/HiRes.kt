/*
 * Reads colour resources through AppContext, so it works only after ActivityStackManager.init has
 * attached the application.
 */
package com.fenvatec.lib_common.util

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Resource look-ups through the application context.
 */
object HiRes {

    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppContext, id)
}
