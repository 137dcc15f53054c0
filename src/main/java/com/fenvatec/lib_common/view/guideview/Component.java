package com.fenvatec.lib_common.view.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown on a {@link Guide}'s dim layer, placed above the highlighted target and centred on
 * it (the anchor 2 and fit 32 that VideoComponent answers), then moved by the offsets (in dp).
 */
public interface Component {

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
