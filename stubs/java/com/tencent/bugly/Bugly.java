/*
 * Stand-in for Bugly's crash reporting (com.tencent.bugly:crashreport): its service can't be
 * reached here, so init only keeps what it was given.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static String appId;
    private static boolean debug;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
        Bugly.debug = isDebug;
    }
}
