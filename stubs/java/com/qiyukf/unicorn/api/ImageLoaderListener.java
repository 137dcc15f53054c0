/*
 * Stand-in for the QiYu SDK's image load callback (com.qiyukf.unicorn.api.ImageLoaderListener;
 * the SDK is not served). An UnicornImageLoader calls it with the loaded bitmap.
 */
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {

    void onLoadComplete(Bitmap bitmap);
}
