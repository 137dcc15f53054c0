/*
 * Stand-in for the QiYu SDK's image loader hook (com.qiyukf.unicorn.api.UnicornImageLoader; the
 * SDK is not served). The app implements it (App.GlideImageLoader) and hands it to Unicorn.init.
 */
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {

    /** Returns the image if it is at hand at once, else null. */
    Bitmap loadImageSync(String uri, int width, int height);

    /** Loads the image and hands it to the listener when done. */
    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
