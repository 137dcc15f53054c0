package com.fenvatec.lib_common.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Builds styled text piece by piece:
 * `SpanTool.getBuilder("合计").append("￥9").setForegroundColor(red).setProportion(0.6f).create()`.
 * Each setter styles the piece given last (the start text or the latest [Builder.append]).
 */
object SpanTool {

    @JvmStatic
    fun getBuilder(text: CharSequence): Builder = Builder(text)

    class Builder internal constructor(text: CharSequence) {

        private val result = SpannableStringBuilder()
        private var hasClickSpan = false

        // The piece being styled and its styles; written into result when the next piece starts
        // or the text is created.
        private var piece: CharSequence = text
        private var foregroundColor: Int? = null
        private var proportion = 0f
        private var bold = false
        private var clickSpan: ClickableSpan? = null
        private var resourceId = 0

        /** Starts a new piece. */
        fun append(text: CharSequence): Builder {
            flush()
            piece = text
            return this
        }

        /** Colours the current piece. */
        fun setForegroundColor(@ColorInt color: Int): Builder {
            foregroundColor = color
            return this
        }

        /** Scales the current piece's text size, 1 being the view's size. */
        fun setProportion(proportion: Float): Builder {
            this.proportion = proportion
            return this
        }

        fun setBold(): Builder {
            bold = true
            return this
        }

        /** Makes the current piece clickable; [into] enables link clicks on its view. */
        fun setClickSpan(clickSpan: ClickableSpan): Builder {
            this.clickSpan = clickSpan
            return this
        }

        /** Shows the drawable [resourceId] in place of the current piece's text. */
        fun setResourceId(@DrawableRes resourceId: Int): Builder {
            this.resourceId = resourceId
            return this
        }

        fun create(): SpannableStringBuilder {
            flush()
            return result
        }

        /** Shows the text in [view]; a text with click spans also gets link-click handling. */
        fun into(view: TextView?) {
            val text = create()
            if (view == null) return
            if (hasClickSpan && view.movementMethod !is LinkMovementMethod) {
                view.movementMethod = LinkMovementMethod.getInstance()
            }
            view.text = text
        }

        private fun flush() {
            val start = result.length
            result.append(piece)
            val end = result.length
            if (end > start) {
                val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                // The click span goes first so that a colour set on the same piece is applied after
                // it and wins over the link colour.
                clickSpan?.let {
                    result.setSpan(it, start, end, flag)
                    hasClickSpan = true
                }
                foregroundColor?.let { result.setSpan(ForegroundColorSpan(it), start, end, flag) }
                if (proportion > 0f) result.setSpan(RelativeSizeSpan(proportion), start, end, flag)
                if (bold) result.setSpan(StyleSpan(Typeface.BOLD), start, end, flag)
                if (resourceId != 0) {
                    result.setSpan(ImageSpan(AppContext, resourceId), start, end, flag)
                }
            }
            piece = ""
            foregroundColor = null
            proportion = 0f
            bold = false
            clickSpan = null
            resourceId = 0
        }
    }
}
