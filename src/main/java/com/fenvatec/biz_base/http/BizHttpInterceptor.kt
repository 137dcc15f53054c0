/*
 * Serves both phases of a call: in the request phase it adds the logged-in user's guid and userID
 * as parameters. In the response phase it gathers the method, endpoint URL, headers, parameters
 * and raw response into one Log.d entry, with every guid value masked.
 */
package com.fenvatec.biz_base.http

import android.util.Log
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.lib_common.restful.HiInterceptor
import com.fenvatec.lib_common.restful.HiRequest

class BizHttpInterceptor : HiInterceptor {
    override fun intercept(chain: HiInterceptor.Chain): Boolean {
        val request = chain.request()
        val response = chain.response()
        // With no user info, the request goes out without guid or userID.
        if (chain.isRequestPeriod()) { // 请求时处理 --> 自动传递公共参数
            UserManager.getInstance().getUserInfo()?.let {
                request.addParameters("guid", it.guid)
                request.addParameters("userID", it.userID.toString())
            }
        } else { // 响应时处理 --> 打印日志
            if (!chain.isRequestPeriod() && response != null) {
                val builder = StringBuilder()
                // Any method other than GET is labelled POST.
                builder.append("\n" + (if (request.httpMethod == HiRequest.GET) "GET" else "POST") + " : " + request.endPointUrl() + "\n\n")
                // 打印头Headers
                val headers = request.headers
                if (headers != null) {
                    builder.append("Headers:\n")
                    builder.append(logMap(headers))
                }
                // 打印参数
                val parameters = request.parameters
                if (parameters != null && parameters.isNotEmpty()) {
                    builder.append("Parameters:\n")
                    builder.append(logMap(parameters))
                }
                builder.append("Response:\n")
                // 回复里的用户凭证同样不写入日志
                builder.append("\t└ " + response.rawData?.replace(Regex("(\"guid\"\\s*:\\s*\")[^\"]*"), "$1***") + "\n")
                Log.d("HttpInterceptor Log : ", builder.toString())
            }
        }
        return false
    }

    private fun logMap(map: Map<String, String>): String {
        val builder = StringBuilder()
        var index = 0
        // For three entries lastIndex is 2, so only the third gets the closing └ and a blank line;
        // an empty map yields an empty string.
        val lastIndex = map.size - 1
        for ((key, rawValue) in map) {
            // 用户凭证不写入日志
            val value = if (key == "guid") "***" else rawValue
            if (index == lastIndex) {
                builder.append("\t└ $key : $value\n\n")
            } else {
                builder.append("\t├ $key : $value\n")
            }
            index++
        }
        return builder.toString()
    }
}
