/*
 * Supplies a guide view for the shared guide library: an inflated guide layout plus fixed anchor,
 * position and offset values. A tap on its button is passed to the listener given through
 * setListener.
 */
package com.fenvatec.biz_video.view

import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import com.fenvatec.biz_video.R
import com.fenvatec.lib_common.view.guideview.Component

/**
 *  视频指示引导类
 * */
class VideoComponent : Component {
    private var listener: View.OnClickListener ?= null

    override fun getView(inflater: LayoutInflater): View {
        val inflate = inflater.inflate(R.layout.video_test_guide, null)
        inflate.findViewById<Button>(R.id.btn_know).setOnClickListener {
            // Read at tap time, so a listener set after getView still receives the tap; with none
            // set, taps are ignored.
            listener?.onClick(it)
        }
        return inflate
    }

    override fun getAnchor(): Int = 2

    override fun getFitPosition(): Int = 32

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = -18

    fun setListener(listener: View.OnClickListener) {
        this.listener = listener
    }
}
