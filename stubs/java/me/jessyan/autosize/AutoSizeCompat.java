/*
 * Stand-in for AndroidAutoSize's density helper (me.jessyan.autosize.AutoSizeCompat; the library
 * is not served). The app gives no design size to adapt to, so the screen keeps its own density:
 * autoConvertDensityOfGlobal leaves the Resources as they are.
 */
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
