package com.fenvatec.lib_common.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps every created, not yet destroyed activity, oldest first, so that whole flows can be closed
 * at once (log out, log in again, switch phone number).
 */
class ActivityStackManager private constructor() : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()
    private var application: Application? = null

    companion object {
        private val instance = ActivityStackManager()

        @JvmStatic
        fun getInstance(): ActivityStackManager = instance
    }

    /**
     * Starts tracking the activities of [app] and makes it the base of [AppContext].
     */
    fun init(app: Application) {
        AppContext.attach(app)
        if (application === app) return
        application?.unregisterActivityLifecycleCallbacks(this)
        activities.clear()
        application = app
        app.registerActivityLifecycleCallbacks(this)
    }

    /** Finishes every tracked activity. */
    fun finishAllActivities() {
        finishWhere { true }
    }

    /** Finishes every tracked activity except [keep]. */
    fun finishAllActivities(keep: Activity) {
        finishWhere { it !== keep }
    }

    /** Finishes every tracked activity whose class is one of [classes]. */
    fun finishActivities(vararg classes: Class<out Activity>) {
        finishWhere { activity -> classes.any { it == activity.javaClass } }
    }

    private inline fun finishWhere(predicate: (Activity) -> Boolean) {
        // A copy, because finishing may remove entries through onActivityDestroyed.
        for (activity in activities.toList()) {
            if (predicate(activity) && !activity.isFinishing) {
                activity.finish()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
