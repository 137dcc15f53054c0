/*
 * Stand-in for UMeng share's image (com.umeng.socialize.media.UMImage; the share SDK is not
 * served). It keeps the image address; nothing is downloaded.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
