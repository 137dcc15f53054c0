/*
 * Stand-in for UMeng share's platform keys (com.umeng.socialize.PlatformConfig; the share SDK is
 * not served). It keeps the WeChat and QQ ids, keys and file provider authorities it is given.
 */
package com.umeng.socialize;

public final class PlatformConfig {

    private static String weixinId;
    private static String weixinKey;
    private static String qqZoneId;
    private static String qqZoneKey;
    private static String wxFileProvider;
    private static String qqFileProvider;

    private PlatformConfig() {
    }

    public static void setWeixin(String id, String key) {
        weixinId = id;
        weixinKey = key;
    }

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
        qqZoneKey = key;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }
}
