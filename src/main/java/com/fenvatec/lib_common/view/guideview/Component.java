package com.fenvatec.lib_common.view.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown on a {@link Guide}'s dim layer, placed next to the highlighted target: on the side
 * given by {@link #getAnchor()}, aligned along that side by {@link #getFitPosition()}, then moved
 * by the offsets (in dp).
 */
public interface Component {

    int ANCHOR_LEFT = 0x01;
    int ANCHOR_TOP = 0x02;
    int ANCHOR_RIGHT = 0x03;
    int ANCHOR_BOTTOM = 0x04;
    /** Centred over the target. */
    int ANCHOR_OVER = 0x05;

    /** Aligned with the target's left (or top) edge. */
    int FIT_START = 0x10;
    /** Centred on the target. */
    int FIT_CENTER = 0x20;
    /** Aligned with the target's right (or bottom) edge. */
    int FIT_END = 0x30;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
