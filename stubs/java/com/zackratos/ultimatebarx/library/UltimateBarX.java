/*
 * Stand-in for UltimateBarX (com.zackratos.ultimatebarx.library.UltimateBarX, the pre-0.7 API;
 * the library is not served). get(activity) and with(fragment) hand out an operator that keeps
 * the settings it is given (color, fitWindow, light, transparent) for that activity or fragment,
 * and applyStatusBar / applyNavigationBar paint the window's status or navigation bar with them.
 * addStatusBarTopPadding adds the status bar height to a view's top padding, once per view.
 */
package com.zackratos.ultimatebarx.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.WeakHashMap;

public final class UltimateBarX {

    /** Settings of one bar of one activity or fragment, kept between get/with calls. */
    public static final class BarConfig {
        int color = Color.TRANSPARENT;
        boolean colorSet;
        boolean fitWindow = true;
        boolean light;
        boolean transparent;

        BarConfig copy() {
            BarConfig c = new BarConfig();
            c.color = color;
            c.colorSet = colorSet;
            c.fitWindow = fitWindow;
            c.light = light;
            c.transparent = transparent;
            return c;
        }
    }

    private static final Map<Object, BarConfig> STATUS = new WeakHashMap<>();
    private static final int TAG_TOP_PADDING = 0x7f5b0001;

    private UltimateBarX() {
    }

    public static Operator get(Activity activity) {
        return new Operator(activity, activity);
    }

    public static Operator with(Fragment fragment) {
        return new Operator(fragment, fragment.requireActivity());
    }

    /** Adds the status bar height to the view's top padding; a second call on a view does nothing. */
    public static void addStatusBarTopPadding(View view) {
        if (view == null || Boolean.TRUE.equals(view.getTag(TAG_TOP_PADDING))) {
            return;
        }
        view.setTag(TAG_TOP_PADDING, Boolean.TRUE);
        int height = getStatusBarHeight(view);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
    }

    public static final class Operator {
        private final Object owner;
        private final Activity activity;
        private final BarConfig config = new BarConfig();

        Operator(Object owner, Activity activity) {
            this.owner = owner;
            this.activity = activity;
            BarConfig last = STATUS.get(owner);
            if (last != null) {
                config.fitWindow = last.fitWindow;
            }
        }

        public Operator color(int color) {
            config.color = color;
            config.colorSet = true;
            config.transparent = false;
            return this;
        }

        public Operator fitWindow(boolean fit) {
            config.fitWindow = fit;
            return this;
        }

        public Operator light(boolean light) {
            config.light = light;
            return this;
        }

        public Operator transparent() {
            config.transparent = true;
            config.color = Color.TRANSPARENT;
            config.colorSet = true;
            return this;
        }

        public void applyStatusBar() {
            STATUS.put(owner, config.copy());
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            if (config.colorSet) {
                window.setStatusBarColor(config.color);
            }
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (config.light && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            if (config.fitWindow) {
                flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            decor.setSystemUiVisibility(flags);
        }

        public void applyNavigationBar() {
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            if (config.colorSet) {
                window.setNavigationBarColor(config.color);
            }
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (config.light && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            if (config.fitWindow) {
                flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            } else {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
