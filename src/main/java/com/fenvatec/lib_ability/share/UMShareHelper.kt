package com.fenvatec.lib_ability.share

import android.app.Activity
import android.content.Intent
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * 友盟分享 (UMeng share).
 *
 * initShare registers the WeChat and QQ keys, umShare shares a web page (link, title, picture,
 * description) through the share board, and onActivityResult hands platform results back to the
 * SDK (HomeActivity forwards them).
 */
object UMShareHelper {

    /**
     * Registers the platforms. Keys read from params: wxAppID, wxAppKey (WeChat), qqZoneOne,
     * qqZoneTwo (QQ app id and key) and fileProvider (the authority both platforms use for
     * files). A missing key is registered as an empty string.
     */
    fun initShare(activity: Activity, params: Map<String, String>) {
        PlatformConfig.setWeixin(params["wxAppID"].orEmpty(), params["wxAppKey"].orEmpty())
        PlatformConfig.setQQZone(params["qqZoneOne"].orEmpty(), params["qqZoneTwo"].orEmpty())
        val fileProvider = params["fileProvider"].orEmpty()
        PlatformConfig.setWXFileProvider(fileProvider)
        PlatformConfig.setQQFileProvider(fileProvider)
        UMShareAPI.get(activity)
    }

    /**
     * Shares a web page. Keys read from params: url, title, imgUrl (thumbnail) and desc.
     * The callback gets true when the platform reports success, and false on an error or when
     * the user cancels.
     */
    fun umShare(activity: Activity, params: Map<String, String>, callback: (Boolean) -> Unit) {
        val web = UMWeb(params["url"].orEmpty())
        web.setTitle(params["title"].orEmpty())
        web.setDescription(params["desc"].orEmpty())
        params["imgUrl"]?.takeIf { it.isNotEmpty() }?.let {
            web.setThumb(UMImage(activity, it))
        }
        ShareAction(activity)
            .setDisplayList(
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE
            )
            .withMedia(web)
            .setCallback(object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA?) {}

                override fun onResult(platform: SHARE_MEDIA?) {
                    callback(true)
                }

                override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                    callback(false)
                }

                override fun onCancel(platform: SHARE_MEDIA?) {
                    callback(false)
                }
            })
            .open()
    }

    /** Forwards an activity result to the share SDK (QQ answers through it). */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }
}
