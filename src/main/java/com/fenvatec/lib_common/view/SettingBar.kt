/*
 * Builds a settings row in code: a single-line label that takes the leftover width, then a
 * right-aligned grey value with a chevron drawable after it. The constructor adds both children,
 * applies default padding and minimum height only where the layout set none, and copies
 * android:text from the attributes to the label. setRightText changes only the value and returns
 * the bar for chaining.
 */
package com.fenvatec.lib_common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A settings row: a label on the left, a value and an arrow on the right. The label comes from the
 * layout attribute `android:text`, and the value from [setRightText].
 */
class SettingBar : LinearLayout {

    /**
     * Created by field initialisers, which run before the constructor body that styles and adds
     * them.
     */
    private val leftView = TextView(context)
    private val rightView = TextView(context)

    /**
     * Delegates so that the defaults are set in one place.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        val dp = resources.displayMetrics.density
        // Only when every side is zero, so padding from the layout on even one side keeps all the
        // defaults out.
        if (paddingLeft == 0 && paddingRight == 0 && paddingTop == 0 && paddingBottom == 0) {
            setPadding((16 * dp).toInt(), (14 * dp).toInt(), (16 * dp).toInt(), (14 * dp).toInt())
        }
        // 48dp unless the layout set a minimum height.
        if (minimumHeight == 0) minimumHeight = (48 * dp).toInt()

        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        leftView.setTextColor(Color.parseColor("#333333"))
        leftView.gravity = Gravity.CENTER_VERTICAL
        leftView.setSingleLine()
        // Width 0 with weight 1: the label gets the width left after the value has taken what it
        // needs.
        addView(leftView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        rightView.setTextColor(Color.parseColor("#999999"))
        rightView.gravity = Gravity.CENTER_VERTICAL or Gravity.END
        rightView.setSingleLine()
        rightView.compoundDrawablePadding = (6 * dp).toInt()
        // A 7 by 12dp chevron with a 1.5dp stroke.
        val arrow = ArrowDrawable((7 * dp).toInt(), (12 * dp).toInt(), 1.5f * dp)
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null)
        addView(
            rightView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        if (attrs != null) {
            readAndroidText(attrs)?.let { leftView.text = it }
        }
    }

    fun setRightText(text: CharSequence?): SettingBar {
        rightView.text = text
        return this
    }

    private fun readAndroidText(attrs: AttributeSet): CharSequence? {
        // The array holds just this one attribute, so index 0 is android:text; getText gives null
        // when it is unset, leaving the label empty, and finally recycles the array even if
        // reading throws.
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        try {
            return array.getText(0)
        } finally {
            array.recycle()
        }
    }

    /** A right-pointing chevron. */
    private class ArrowDrawable(
        private val width: Int,
        private val height: Int,
        strokeWidth: Float
    ) : Drawable() {

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#BBBBBB")
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        private val path = Path()

        override fun draw(canvas: Canvas) {
            val b = bounds
            // Inset by the stroke width so the round caps are not clipped: 14px wide with a 3px
            // stroke draws from x 3 to 11.
            val inset = paint.strokeWidth
            path.reset()
            path.moveTo(b.left + inset, b.top + inset)
            path.lineTo(b.right - inset, b.exactCenterY())
            path.lineTo(b.left + inset, b.bottom - inset)
            canvas.drawPath(path, paint)
        }

        override fun getIntrinsicWidth() = width

        override fun getIntrinsicHeight() = height

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        /**
         * Translucent, because the chevron covers only a small part of its bounds.
         */
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
