/*
 * Stand-in for GSYVideoPlayer's display settings (com.shuyu.gsyvideoplayer.utils.GSYVideoType;
 * the library is not served). It keeps the scaling type it is given; nothing is rendered.
 */
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {

    private static int showType;

    private GSYVideoType() {
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
