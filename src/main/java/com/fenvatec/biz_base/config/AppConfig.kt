package com.fenvatec.biz_base.config

import android.content.Context
import android.content.SharedPreferences
import com.fenvatec.biz_base.enum_.VideoType
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.lib_common.util.AppContext

/**
 * App-wide settings. hasAcceptPolicy, uuid and protocolUpdate are kept on the device; the rest
 * live for the process only and are set by the screens that know them.
 */
object AppConfig {

    private const val PREFS = "app_config"
    private const val KEY_ACCEPT_POLICY = "has_accept_policy"
    private const val KEY_UUID = "uuid"
    private const val KEY_PROTOCOL_UPDATE = "protocol_update"

    private val prefs: SharedPreferences
        get() = AppContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Whether the user agreed to the user agreement and privacy policy at first start. */
    var hasAcceptPolicy: Boolean
        get() = prefs.getBoolean(KEY_ACCEPT_POLICY, false)
        set(value) = prefs.edit().putBoolean(KEY_ACCEPT_POLICY, value).apply()

    /** The device id sent for visitor login; set once. */
    var uuid: String?
        get() = prefs.getString(KEY_UUID, null)
        set(value) = prefs.edit().putString(KEY_UUID, value).apply()

    /** The privacy policy date the user last agreed to. */
    var protocolUpdate: String?
        get() = prefs.getString(KEY_PROTOCOL_UPDATE, null)
        set(value) = prefs.edit().putString(KEY_PROTOCOL_UPDATE, value).apply()

    /** Which page the web screen shows; set just before opening it. */
    var webType: WebType = WebType.DEFAULT

    /** Which kind of list the video screen plays; set just before opening it. */
    var videoType: VideoType = VideoType.DEFAULT

    /** Whether the user has bought the current subject's courses. */
    var isVip: Boolean = false

    /** Whether the user has bought the current subject's question bank. */
    var isBankVip: Boolean = false

    /** Today's tasks done: chapter practice, mock exam, video. */
    var isChapterTask: Boolean = false
    var isMockTask: Boolean = false
    var isVideoTask: Boolean = false
}
