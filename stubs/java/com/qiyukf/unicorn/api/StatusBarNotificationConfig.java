/*
 * Stand-in for the QiYu SDK's notification settings
 * (com.qiyukf.unicorn.api.StatusBarNotificationConfig; the SDK is not served). It keeps the
 * activity a customer service notification would open; no notification is posted here.
 */
package com.qiyukf.unicorn.api;

import android.app.Activity;

public class StatusBarNotificationConfig {

    public Class<? extends Activity> notificationEntrance;
}
