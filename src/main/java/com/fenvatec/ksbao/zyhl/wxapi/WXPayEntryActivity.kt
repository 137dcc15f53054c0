package com.fenvatec.ksbao.zyhl.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.fenvatec.lib_ability.pay.wechat.WxPayHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat returns the result of a payment to <application id>.wxapi.WXPayEntryActivity. The
 * errCode (0 paid, -2 cancelled, -1 failed) goes to WxPayHelper, whose observers query the order,
 * and this screen, which shows nothing, closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    /**
     * An intent that is not a WeChat response leads to no callback, so the screen closes at once.
     */
    private fun handle(intent: Intent) {
        if (!WxPayHelper.getApi().handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPayHelper._postWXPayResult(resp.errCode)
        }
        finish()
    }
}
