/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): the answer to a payment.
 * See openapi/WXAPIFactory.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
