package com.fenvatec.lib_common.util

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

/**
 * The application context as a value: `AppContext` can be passed wherever a [Context] is wanted.
 * Its base is the [Application] handed to [ActivityStackManager.init], which App.onCreate calls
 * before anything reads it.
 */
object AppContext : ContextWrapper(null) {

    /** Points the wrapper at [app]. */
    internal fun attach(app: Application) {
        attachBaseContext(app)
    }
}
