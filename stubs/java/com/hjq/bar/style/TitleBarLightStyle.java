/*
 * Stand-in for hjq TitleBar's light style (com.hjq.bar.style.TitleBarLightStyle; the library is
 * not served). It only holds the colours and sizes a TitleBar uses when it is created: a white bar
 * with dark text. App.onCreate hands one to TitleBar.initStyle.
 */
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public class TitleBarLightStyle {

    private final int barHeightPx;
    private final float titleSizeSp;
    private final float sideSizeSp;

    public TitleBarLightStyle(Context context) {
        barHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());
        titleSizeSp = 17f;
        sideSizeSp = 15f;
    }

    public int getBackgroundColor() {
        return Color.WHITE;
    }

    public int getTitleColor() {
        return 0xFF222222;
    }

    public int getLeftColor() {
        return 0xFF222222;
    }

    public int getRightColor() {
        return 0xFF666666;
    }

    /** Text of the back arrow on the left. */
    public CharSequence getLeftTitle() {
        return "<";
    }

    public int getBarHeight() {
        return barHeightPx;
    }

    public float getTitleSize() {
        return titleSizeSp;
    }

    public float getSideSize() {
        return sideSizeSp;
    }
}
