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

    /**
     * Points the wrapper at [app]. A later call (a new Application in the same process, as in
     * tests) replaces the earlier base, which ContextWrapper itself refuses to do.
     */
    internal fun attach(app: Application) {
        val current = baseContext
        if (current == null) {
            attachBaseContext(app)
        } else if (current !== app) {
            val field = ContextWrapper::class.java.getDeclaredField("mBase")
            field.isAccessible = true
            field.set(this, app)
        }
    }
}
