package com.fenvatec.biz_pay.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

/**
 * A RadioGroup that lays its buttons out in a grid of equal cells, three to a row, instead of in
 * one line. Single choice and the checked-change listener are RadioGroup's own, since the buttons
 * are still its direct children. A child with match_parent width fills its cell; wrap_content
 * keeps its size (at most the cell) at the cell's start. Gone children take no cell.
 */
class GridRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs) {

    private val columnCount = 3

    private var cellWidth = 0
    private val rowHeights = mutableListOf<Int>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val horizontalPadding = paddingLeft + paddingRight
        val children = visibleChildren()

        cellWidth = if (widthMode == MeasureSpec.UNSPECIFIED) {
            // No width to share: the widest child decides the cell.
            children.maxOfOrNull { child ->
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                val lp = child.layoutParams as ViewGroup.MarginLayoutParams
                child.measuredWidth + lp.leftMargin + lp.rightMargin
            } ?: 0
        } else {
            ((MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding) / columnCount).coerceAtLeast(0)
        }

        rowHeights.clear()
        val cellSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY)
        children.forEachIndexed { index, child ->
            val lp = child.layoutParams as ViewGroup.MarginLayoutParams
            child.measure(
                getChildMeasureSpec(cellSpec, lp.leftMargin + lp.rightMargin, lp.width),
                getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin, lp.height)
            )
            val height = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (index % columnCount == 0) rowHeights.add(height)
            else rowHeights[rowHeights.size - 1] = maxOf(rowHeights.last(), height)
        }

        val width = cellWidth * minOf(columnCount, children.size.coerceAtLeast(1)) + horizontalPadding
        val height = rowHeights.sum() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(maxOf(width, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(maxOf(height, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var rowTop = paddingTop
        visibleChildren().forEachIndexed { index, child ->
            val row = index / columnCount
            val column = index % columnCount
            if (column == 0 && row > 0) rowTop += rowHeights[row - 1]
            val lp = child.layoutParams as ViewGroup.MarginLayoutParams
            val left = paddingLeft + column * cellWidth + lp.leftMargin
            val top = rowTop + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    private fun visibleChildren(): List<View> =
        (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }
}
