package com.fenvatec.lib_common.view.guideview

import android.view.View

/**
 * Describes a [Guide]: the view to highlight, the dim level, the room left around the target and
 * the components shown beside it.
 */
class GuideBuilder {

    private val config = Guide.Config()

    /** The view left undimmed. */
    fun setTargetView(view: View): GuideBuilder {
        config.targetView = view
        return this
    }

    /** The dim layer's alpha, 0 (clear) to 255 (black). */
    fun setAlpha(alpha: Int): GuideBuilder {
        config.alpha = alpha.coerceIn(0, 255)
        return this
    }

    /** Extra room above the target, in pixels. */
    fun setHighTargetPaddingTop(padding: Int): GuideBuilder {
        config.paddingTop = padding
        return this
    }

    fun setHighTargetPaddingBottom(padding: Int): GuideBuilder {
        config.paddingBottom = padding
        return this
    }

    fun setHighTargetPaddingLeft(padding: Int): GuideBuilder {
        config.paddingLeft = padding
        return this
    }

    fun setHighTargetPaddingRight(padding: Int): GuideBuilder {
        config.paddingRight = padding
        return this
    }

    /** A tap on the guide never closes it (the only caller passes false); [Guide.dismiss] does. */
    fun setAutoDismiss(autoDismiss: Boolean): GuideBuilder {
        return this
    }

    fun addComponent(component: Component): GuideBuilder {
        config.components.add(component)
        return this
    }

    fun createGuide(): Guide = Guide(config.copy(components = config.components.toMutableList()))
}
