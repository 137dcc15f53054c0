/*
 * Stand-in for UMeng share's platform names (com.umeng.socialize.bean.SHARE_MEDIA; the share SDK
 * is not served). Only the platforms the app offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
