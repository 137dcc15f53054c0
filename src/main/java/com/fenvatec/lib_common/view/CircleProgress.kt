/*
 * Draws a progress ring: a light grey full-circle track with an accent-coloured arc on top.
 * Setting maxProgress or the progress stores the value and invalidates; onDraw works out the
 * square bounds again from the size and padding each time.
 */
package com.fenvatec.lib_common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * A ring that fills clockwise from the top in proportion to progress / [maxProgress].
 */
class CircleProgress : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** The progress that fills the whole ring; 0 or less leaves the ring empty. */
    var maxProgress: Float = 100f
        set(value) {
            field = value
            invalidate()
        }

    private var currentProgress = 0f

    /**
     * 8dp in pixels, shared by both paints and used to inset the arc.
     */
    private val ringWidth = 8 * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.parseColor("#EEEEEE")
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        // Property initialisers run after the super constructor, so resources and context are
        // ready here.
        color = accentColor()
    }

    private val arcBounds = RectF()

    /**
     * Goes through the maxProgress setter, so it redraws too.
     */
    fun setMaxProgress(max: Int) {
        maxProgress = max.toFloat()
    }

    fun setProgress(progress: Number) {
        currentProgress = progress.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = ringWidth / 2
        // The side of the largest square inside the padding; when it is no wider than the ring,
        // nothing is drawn.
        val size = minOf(
            width - paddingLeft - paddingRight,
            height - paddingTop - paddingBottom
        ).toFloat()
        if (size <= ringWidth) return
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        // Inset by half the stroke so the stroke stays inside the square: a 100px square at 0 with
        // an 8px ring gives bounds 4 to 96.
        arcBounds.set(left + half, top + half, left + size - half, top + size - half)
        canvas.drawArc(arcBounds, 0f, 360f, false, trackPaint)
        // Clamped: 150 of 100 fills the whole ring, and a negative progress draws nothing.
        val fraction = if (maxProgress > 0f) (currentProgress / maxProgress).coerceIn(0f, 1f) else 0f
        if (fraction > 0f) {
            // 0 degrees points to three o'clock, so -90 starts the arc at the top.
            canvas.drawArc(arcBounds, -90f, 360f * fraction, false, progressPaint)
        }
    }

    /** The app's color_accent when it has one, looked up by name so this view needs no R class. */
    private fun accentColor(): Int {
        val id = resources.getIdentifier("color_accent", "color", context.packageName)
        return if (id != 0) ContextCompat.getColor(context, id) else Color.parseColor("#3D7EFF")
    }
}
