/*
 * Lays a dim layer over a whole activity window, leaves a clear hole around one target view and
 * places component views just above that hole. show() inflates each Component's view and tags it
 * with ComponentParams. It then adds the mask to the window's decor view. On each layout the mask
 * recomputes the hole from the target's window position and sets each tagged child above the hole,
 * shifted by its dp offsets. On draw it fills an even-odd path so the hole stays undimmed. The
 * maskView field pairs show with dismiss, so repeated calls of either do nothing.
 */
package com.fenvatec.lib_common.view.guideview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * A dim layer over the whole activity with a hole around the target view and the components
 * placed beside it. Made by [GuideBuilder].
 */
class Guide internal constructor(private val config: Config) {

    /**
     * Filled in place by GuideBuilder. The alpha is 0 to 255, the paddings are pixels added to
     * each side of the hole, and the components become the mask's children in the order they were
     * added.
     */
    internal data class Config(
        var targetView: View? = null,
        var alpha: Int = 150,
        var paddingLeft: Int = 0,
        var paddingTop: Int = 0,
        var paddingRight: Int = 0,
        var paddingBottom: Int = 0,
        val components: MutableList<Component> = mutableListOf()
    )

    /**
     * Non-null only between a show and the next dismiss.
     */
    private var maskView: MaskView? = null

    /** Adds the guide on top of [activity]'s content. Showing it again while shown does nothing. */
    fun show(activity: Activity) {
        if (maskView != null) return
        // The decor view is the window's root, so the mask covers the whole window, not only the
        // content area.
        val decor = activity.window.decorView as ViewGroup
        val mask = MaskView(activity, config)
        val inflater = LayoutInflater.from(activity)
        for (component in config.components) {
            val view = component.getView(inflater)
            // The component rides on the layout params so onLayout can read its offsets; children
            // without ComponentParams are never positioned.
            view.layoutParams = MaskView.ComponentParams(component)
            mask.addView(view)
        }
        decor.addView(
            mask,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Set only after the mask is attached, so a failing addView leaves the guide showable
        // again.
        maskView = mask
    }

    /** Removes the guide. */
    fun dismiss() {
        // A dismiss before any show, or a second dismiss, returns here.
        val mask = maskView ?: return
        (mask.parent as? ViewGroup)?.removeView(mask)
        maskView = null
    }

    /**
     * Draws the dim layer with its hole and lays the components out around the hole. It takes
     * every touch, so nothing under the guide reacts while it is up.
     */
    @SuppressLint("ViewConstructor")
    private class MaskView(context: Context, private val config: Config) : ViewGroup(context) {

        class ComponentParams(val component: Component) :
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        /**
         * The alpha is read once, when the mask is made.
         */
        private val dimPaint = Paint().apply { color = Color.argb(config.alpha, 0, 0, 0) }
        /**
         * With EVEN_ODD a point inside both the full rectangle and the hole is covered twice, so
         * it is left unfilled; that is what cuts the hole.
         */
        private val dimPath = Path().apply { fillType = Path.FillType.EVEN_ODD }
        /**
         * These objects are reused on every layout and draw instead of being allocated each time.
         */
        private val hole = RectF()
        private val childRect = RectF()
        private val location = IntArray(2)

        init {
            // ViewGroups are flagged not to draw by default; this clears that flag for the dim
            // layer.
            setWillNotDraw(false)
            // Together with onTouchEvent returning true, this makes the mask take every touch.
            isClickable = true
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            val height = View.MeasureSpec.getSize(heightMeasureSpec)
            setMeasuredDimension(width, height)
            // AT_MOST lets each component wrap its content but never grow past the mask.
            val childWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
            val childHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
            for (i in 0 until childCount) {
                getChildAt(i).measure(childWidthSpec, childHeightSpec)
            }
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // The hole follows the target only when the mask lays out again; dispatchDraw uses
            // whatever hole was last computed here.
            updateHole()
            val density = resources.displayMetrics.density
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val component = (child.layoutParams as? ComponentParams)?.component ?: continue
                place(child)
                // Offsets are dp. For example, a yOffset of -10 at density 2 moves the child 20 px
                // up.
                childRect.offset(component.getXOffset() * density, component.getYOffset() * density)
                child.layout(
                    childRect.left.toInt(), childRect.top.toInt(),
                    childRect.right.toInt(), childRect.bottom.toInt()
                )
            }
        }

        /** The target's bounds in this view, widened by the configured padding. */
        private fun updateHole() {
            val target = config.targetView
            // A missing or hidden target gives an empty hole: the whole window dims, and place()
            // centres children on x 0 with their bottom at y 0.
            if (target == null || !target.isShown) {
                hole.setEmpty()
            } else {
                val targetRect = Rect()
                // The target's window position must be copied into targetRect before location is
                // overwritten with the mask's own position two lines down.
                target.getLocationInWindow(location)
                targetRect.set(location[0], location[1], location[0] + target.width, location[1] + target.height)
                getLocationInWindow(location)
                // Subtracting the mask's window position turns the target's bounds into mask
                // coordinates. For example, a 200x80 target at (40, 500) with a mask at (0, 0) and
                // padding 10 on every side gives a hole of (30, 490, 250, 590).
                targetRect.offset(-location[0], -location[1])
                hole.set(
                    (targetRect.left - config.paddingLeft).toFloat(),
                    (targetRect.top - config.paddingTop).toFloat(),
                    (targetRect.right + config.paddingRight).toFloat(),
                    (targetRect.bottom + config.paddingBottom).toFloat()
                )
            }
        }

        /** Puts the child's bounds into [childRect]: above the hole, centred on it. */
        private fun place(child: View) {
            // For a measured child of 120x60 and a hole of (30, 490, 250, 590), centerX is 140, so
            // the child gets (80, 430, 200, 490) and its bottom edge touches the hole's top.
            val w = child.measuredWidth.toFloat()
            val h = child.measuredHeight.toFloat()
            childRect.top = hole.top - h
            childRect.left = hole.centerX() - w / 2
            childRect.right = childRect.left + w
            childRect.bottom = childRect.top + h
        }

        override fun dispatchDraw(canvas: Canvas) {
            // The path is rebuilt on each draw because the size or the hole may have changed since
            // the last one.
            dimPath.reset()
            dimPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            if (!hole.isEmpty) dimPath.addRect(hole, Path.Direction.CW)
            canvas.drawPath(dimPath, dimPaint)
            // Children are drawn after the dim layer, so the components sit on top of it.
            super.dispatchDraw(canvas)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // The super call still runs the clickable view's press and click handling; the result
            // is ignored, and the event is always consumed.
            super.onTouchEvent(event)
            return true
        }
    }
}
