/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): a request sent to WeChat.
 * See openapi/WXAPIFactory.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
