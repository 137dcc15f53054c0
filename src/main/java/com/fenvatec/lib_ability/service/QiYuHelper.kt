/*
 * Wraps the Unicorn customer-service SDK. initService sets the SDK up, loginQY attaches the
 * current user's details, qiYuKeFu opens the chat screen and logout detaches the user. loginQY
 * reads the user fields from a string map and writes them into a JSON array string built by hand.
 */
package com.fenvatec.lib_ability.service

import android.app.Activity
import android.content.Context
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.UnicornImageLoader
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.YSFUserInfo
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions
import java.util.regex.Pattern

object QiYuHelper {

    /**
     * 启动会话
     *
     * @param context 上下文
     * @param fromPageName 来源名字
     * @param titleName 标题名
     */
    fun qiYuKeFu(context: Context, fromPageName: String, titleName: String) {
        // The ConsultSource carries the page the user came from, a title and a fixed extra string.
        // The lifecycle options, group and title are added to it before the screen opens.
        val source = ConsultSource(fromPageName, titleName, "执业护士七鱼客服")
        val sessionLifeCycleOptions = SessionLifeCycleOptions()


        //结束对话按钮显示
        sessionLifeCycleOptions.setCanCloseSession(true)
        // The user can close an active session and can also leave the queue. The prompt below is
        // the text shown for that while the user waits.
        sessionLifeCycleOptions.setCanQuitQueue(true)
        //排队过程中导航栏提示文字
        sessionLifeCycleOptions.setQuitQueuePrompt("结束对话")
        // 咨询渠道及商品信息
        source.productDetail = null
        source.sessionLifeCycleOptions = sessionLifeCycleOptions
        source.groupId = 398092229
        source.title = "执业护士考试宝典单包APP"
        Unicorn.openServiceActivity(context, "执业护士客服", source)
    }

    /**
     * 初始化客服服务
     *
     * @param context 上下文
     * @param appKey 七鱼key
     * @param options 端选项参数
     * @param imageLoader 七鱼图片加载
     */
    fun initService(
        context: Activity,
        appKey: String,
        options: YSFOptions?,
        imageLoader: UnicornImageLoader
    ) {
        // This must run before the other calls in this object, which all go through Unicorn.
        Unicorn.init(context, appKey, options, imageLoader)
    }

    /**
     * 登录七鱼
     * @param map 数据
     */
    fun loginQY(map: Map<String, String>) {
        // A key missing from the map gives null. For userId this sets a null id.
        val info = YSFUserInfo()
        info.userId = map["userID"]
        info.authToken = "auth-token-from-user-server"
        val userPhone = map["userPhone"]
        val userName = map["userName"]
        val appCName = map["appCName"]
        val appVnName = map["appVnName"]

        // A valid phone number fills mobile_phone, and otherwise userName takes its place. Missing
        // appCName or appVnName values are joined into the JSON as the text null.
        if (isMobile(userPhone)) {
            info.data = "[{\"key\":\"mobile_phone\", " +
                    "\"value\":\"" + userPhone + "\"}," +
                    "{\"index\":1, \"key\":\"sex\"," +
                    "\"label\":\"科目\", \"value\":\"" + appCName + "\"}," +
                    "{\"index\":2,\"key\":\"reg_date\", \"label\":\"班次\"," +
                    "\"value\":\"" + appVnName + "\"}]"
        } else {
            info.data = "[{\"key\":\"mobile_phone\", " +
                    "\"value\":\"" + userName + "\"}," +
                    "{\"index\":1, \"key\":\"sex\"," +
                    "\"label\":\"科目\", \"value\":\"" + appCName + "\"}," +
                    "{\"index\":2,\"key\":\"reg_date\", \"label\":\"班次\"," +
                    "\"value\":\"" + appVnName + "\"}]"
        }

        Unicorn.setUserInfo(info)
    }

    /**
     * 退出七鱼登录
     */
    fun logout() {
        Unicorn.logout()
        // The user info is cleared after logout, so the next session carries none of the old
        // user's fields.
        Unicorn.setUserInfo(null)
    }

    /**
     * 判断手机号是否有效
     *
     * @param mobile
     * @return
     */
    private fun isMobile(mobile: String?): Boolean {
        // A null phone makes loginQY use userName instead.
        if (null == mobile) {
            return false
        }
        // A match needs exactly 11 digits: one of the listed prefixes followed by 8 digits. For
        // example, 13812345678 matches as 138 plus 12345678, while 1381234567 fails. The pattern
        // is compiled again on every call.
        val p = Pattern.compile(
            "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|166|198|191|199|(147))\\d{8}$",
            Pattern.CASE_INSENSITIVE
        )
        val m = p.matcher(mobile)
        return m.matches()
    }
}
