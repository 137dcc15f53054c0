/*
 * Stand-in for hjq TitleBar's click listener (com.hjq.bar.OnTitleBarListener; the library is not
 * served). TitleBar calls it when its left (back arrow), title or right view is tapped. Every
 * method has an empty default, so a caller overrides only the ones it needs.
 */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    /** The left view (the back arrow) was tapped. */
    default void onLeftClick(View v) {
    }

    /** The title was tapped. */
    default void onTitleClick(View v) {
    }

    /** The right view was tapped. */
    default void onRightClick(View v) {
    }
}
