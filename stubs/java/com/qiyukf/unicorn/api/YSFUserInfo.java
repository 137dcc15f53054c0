/*
 * Stand-in for the QiYu SDK's user info (com.qiyukf.unicorn.api.YSFUserInfo; the SDK is not
 * served). A plain holder; Unicorn.setUserInfo keeps it.
 */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {

    public String userId;
    public String authToken;
    /** The user's fields as a JSON array text. */
    public String data;
}
