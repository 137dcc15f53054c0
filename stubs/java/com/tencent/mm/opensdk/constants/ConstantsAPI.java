/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk, wechat-sdk-android): the command
 * type of a payment. The real SDK can't run here (no WeChat app; its classes fail verification
 * under Robolectric); see openapi/WXAPIFactory.
 */
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
