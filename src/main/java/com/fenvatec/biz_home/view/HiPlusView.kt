package com.fenvatec.biz_home.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * A floating text (such as "+1") that rises from an anchor view and fades out. It is drawn in the
 * overlay of the anchor's root view, so it adds nothing to the layout and is removed when the
 * animation ends. Each show restarts it.
 */
class HiPlusView(context: Context) {

    /**
     * Where the text starts on the anchor: END is the anchor's end edge, centred vertically.
     */
    enum class PlusLocation { END }

    private val textView = TextView(context)
    private var location = PlusLocation.END
    private var animator: Animator? = null

    fun setLocation(location: PlusLocation) {
        this.location = location
    }

    fun setTextInfo(text: String, color: Int, sizeSp: Int) {
        textView.text = text
        textView.setTextColor(color)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
    }

    fun show(anchor: View) {
        val root = anchor.rootView as? ViewGroup ?: return
        // A previous run still on screen is stopped; its end listener removes the text.
        animator?.cancel()

        textView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val width = textView.measuredWidth
        val height = textView.measuredHeight
        // The root view of a window is at its origin, so window coordinates are root coordinates.
        val position = IntArray(2)
        anchor.getLocationInWindow(position)
        val left = when (location) {
            PlusLocation.END -> position[0] + anchor.width - anchor.paddingRight - width
        }
        val top = position[1] + (anchor.height - height) / 2
        textView.layout(left, top, left + width, top + height)
        textView.translationY = 0f
        textView.alpha = 1f
        root.overlay.add(textView)

        animator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, 0f, -anchor.height.toFloat()),
                ObjectAnimator.ofFloat(textView, View.ALPHA, 1f, 0f)
            )
            duration = DURATION
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    root.overlay.remove(textView)
                }
            })
            start()
        }
    }

    private companion object {
        const val DURATION = 800L
    }
}
