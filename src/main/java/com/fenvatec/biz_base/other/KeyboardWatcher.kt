/*
 * Watches one activity's soft keyboard from construction by `with` until that activity is
 * destroyed. Each layout pass compares the window height with the bottom of its visible frame. The
 * `opened` flag means only a change between open and closed reaches the listener. The listener can
 * be set after construction; a change that happens while none is set still flips `opened`, so it
 * is not reported later.
 */
package com.fenvatec.biz_base.other

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window

/**
 * Reports the soft keyboard of an activity opening and closing, judged from how much of the
 * window it hides. Stops by itself when the activity is destroyed.
 */
class KeyboardWatcher private constructor(private val activity: Activity) :
    ViewTreeObserver.OnGlobalLayoutListener, Application.ActivityLifecycleCallbacks {

    /**
     * Open reports the hidden height in pixels; close carries no value.
     */
    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeight: Int)
        fun onSoftKeyboardClosed()
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): KeyboardWatcher = KeyboardWatcher(activity)
    }

    /**
     * Falls back to the decor view when the content frame id is not found.
     */
    private val contentView: View =
        activity.findViewById<View>(Window.ID_ANDROID_CONTENT) ?: activity.window.decorView
    private var listener: SoftKeyboardStateListener? = null
    private var opened = false
    private val visible = Rect()

    /**
     * Both registrations are undone only in onActivityDestroyed for this same activity.
     */
    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
        activity.application.registerActivityLifecycleCallbacks(this)
    }

    fun setListener(listener: SoftKeyboardStateListener?) {
        this.listener = listener
    }

    override fun onGlobalLayout() {
        val root = contentView.rootView
        val windowHeight = root.height
        // Before the first measure the root has no height and nothing can be judged.
        if (windowHeight == 0) return
        root.getWindowVisibleDisplayFrame(visible)
        // Example: a 2000 px window with visible.bottom at 1200 hides 800 px, which is above 500,
        // so the keyboard counts as open with height 800.
        val hidden = windowHeight - visible.bottom
        // More than a quarter of the window hidden is a keyboard, not a navigation bar.
        if (!opened && hidden > windowHeight / 4) {
            opened = true
            listener?.onSoftKeyboardOpened(hidden)
        } else if (opened && hidden <= windowHeight / 4) {
            opened = false
            listener?.onSoftKeyboardClosed()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Callbacks arrive for every activity of the application; others are ignored.
        if (activity !== this.activity) return
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.application.unregisterActivityLifecycleCallbacks(this)
        listener = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
