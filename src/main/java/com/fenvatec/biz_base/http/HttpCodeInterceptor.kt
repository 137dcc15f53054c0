/*
 * Reacts to a response's code after the call: an UNAUTHORIZED reply while a user is logged in logs
 * out the QiYuHelper session and the user, shows the server message, closes all activities and
 * opens the login route, while NO_DATA dismisses the wait dialog and shows a fixed toast. Other
 * codes, the request phase and a null response are left alone.
 */
package com.fenvatec.biz_base.http

import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.route.RouteTable
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_common.restful.HiInterceptor
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.ToastUtils

/**
 *  通过Http的通信,检测返回状态码的拦截器
 */
class HttpCodeInterceptor : HiInterceptor {
    override fun intercept(chain: HiInterceptor.Chain): Boolean {
        val response = chain.response()
        if (!chain.isRequestPeriod() && response != null){
            when (response.code) {
                HiResponse.UNAUTHORIZED -> {
                    // If no user info is held, an UNAUTHORIZED reply does nothing.
                    UserManager.getInstance().getUserInfo()?.let {
                        QiYuHelper.logout()
                        UserManager.getInstance().userLogoff()
                        response.msg?.let { msg -> ToastUtils.center(msg) }
                        ActivityStackManager.getInstance().finishAllActivities()
                        HiRoute.startActivity(null, RouteTable.Account.login)
                    }
                }
                HiResponse.NO_DATA -> { WaitDialog.dismiss();ToastUtils.center("暂无数据") }
            }
        }
        return false
    }
}
