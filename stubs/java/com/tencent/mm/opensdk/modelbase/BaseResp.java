/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): WeChat's answer to a request.
 * See openapi/WXAPIFactory.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    /** WeChat's result codes. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;

    public abstract int getType();
}
