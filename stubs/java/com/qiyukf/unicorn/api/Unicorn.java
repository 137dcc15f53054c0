/*
 * Stand-in for the QiYu customer service SDK entry point (com.qiyukf.unicorn.api.Unicorn; the
 * SDK is not served). There is no chat here: init keeps the key, options and image loader,
 * setUserInfo keeps the user, logout drops the login, and openServiceActivity records the title
 * and consult source it was asked to open (no screen is shown).
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public final class Unicorn {

    private static boolean initialized;
    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static Context appContext;
    private static YSFUserInfo userInfo;
    private static boolean loggedOut;
    private static String lastServiceTitle;
    private static ConsultSource lastConsultSource;

    private Unicorn() {
    }

    public static boolean init(Context context, String key, YSFOptions ysfOptions,
            UnicornImageLoader loader) {
        appContext = context == null ? null : context.getApplicationContext();
        appKey = key;
        options = ysfOptions;
        imageLoader = loader;
        initialized = true;
        return true;
    }

    /** Records the request; no chat screen exists in this stand-in. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        lastServiceTitle = title;
        lastConsultSource = source;
    }

    /** Keeps the user (null clears it). */
    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        if (info != null) {
            loggedOut = false;
        }
        return true;
    }

    public static void logout() {
        loggedOut = true;
    }
}
