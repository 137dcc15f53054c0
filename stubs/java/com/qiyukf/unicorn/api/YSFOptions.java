/*
 * Stand-in for the QiYu SDK's options (com.qiyukf.unicorn.api.YSFOptions; the SDK is not
 * served). Only the notification settings the app fills in; Unicorn.init keeps the object.
 */
package com.qiyukf.unicorn.api;

public class YSFOptions {

    public StatusBarNotificationConfig statusBarNotificationConfig;
}
