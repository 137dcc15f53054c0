package com.fenvatec

import android.content.ContextWrapper
import com.fenvatec.lib_common.cache.CacheDatabase
import com.fenvatec.lib_common.util.AppContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric makes a new Application for each test in the same process, while the app sets
 * AppContext's base and opens CacheDatabase once per process. Before each test's Application is
 * made, this clears both, so the new Application becomes the base and gets its own database.
 * Registered in META-INF/services.
 */
class FreshAppState : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        ContextWrapper::class.java.getDeclaredField("mBase").apply { isAccessible = true }.set(AppContext, null)
        val database = CacheDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        try {
            (database.get(null) as CacheDatabase?)?.close()
        } catch (ignored: RuntimeException) {
            // The old application's database may already be gone.
        }
        database.set(null, null)
    }
}
