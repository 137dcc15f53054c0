/*
 * Sets up the process once, in onCreate. It first marks the app's own lifecycle as created, then
 * configures routing, dialog defaults, the title bar style, the activity stack manager, analytics
 * pre-initialization, the push debug flag and screen-size adaptation, in that order. The nested
 * Glide loader and the companion's options() are used by SplashActivity when it starts the
 * customer-service SDK.
 */
package com.fenvatec.androidzhiyenurseaipro

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$account`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$base`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$main`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$pay`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$video`
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.hjq.bar.TitleBar
import com.hjq.bar.style.TitleBarLightStyle
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.style.KongzueStyle
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.StatusBarNotificationConfig
import com.qiyukf.unicorn.api.UnicornImageLoader
import com.qiyukf.unicorn.api.YSFOptions
import com.fenvatec.biz_home.HomeActivity
import com.fenvatec.lib_ability.analyse.AnalyseUtil
import com.fenvatec.lib_ability.service.JPushHelper
import com.fenvatec.lib_common.util.ActivityStackManager
import me.jessyan.autosize.AutoSizeConfig

/**
 * Also acts as a LifecycleOwner; the registry is only moved to ON_CREATE, in onCreate, and never
 * past it.
 */
class App :Application(), LifecycleOwner {

    private val mLifecycle: LifecycleRegistry = LifecycleRegistry(this)
    override fun getLifecycle(): Lifecycle = mLifecycle


    override fun onCreate() {
        super.onCreate()

        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        initARouter()
        initDialogX()

        //配置标题栏
        TitleBar.initStyle(TitleBarLightStyle(this))
        //初始化Activity堆栈管理器
        ActivityStackManager.getInstance().init(this)

        // Only the pre-initialization happens here. The full analytics init, with the same key and
        // channel, runs in SplashActivity.initThirdSdk once a user is logged in or the policy is
        // accepted.
        AnalyseUtil.preInit(this, "YOUR_UMENG_APP_KEY", "default_channel")

        //极光推送
        JPushHelper.setDebugEnable(false)
        //屏幕适配
        AutoSizeConfig.getInstance().apply {
            // Sizes are scaled against screen width from the full device size, and the system font
            // scale is ignored. Fragments may also supply their own adaptation.
            setExcludeFontScale(true)
            setPrivateFontScale(0f)
            setLog(false)
            setUseDeviceSize(true)
            setCustomFragment(true)
            setBaseOnWidth(true)
        }
    }

    /**
     * ARouter 初始化
     */
    private fun initARouter() {
        // Must run before the loop below, because ARouter.getInstance() throws if init has not
        // been called.
        ARouter.init(this)
        // No annotation processor runs and the class scan finds no dex, so the route groups are
        // added here: ARouter's own (the autowired service) and the app's.
        listOf(
            `ARouter$$Group$$arouter`(), `ARouter$$Group$$base`(), `ARouter$$Group$$main`(),
            `ARouter$$Group$$account`(), `ARouter$$Group$$pay`(), `ARouter$$Group$$video`()
        ).forEach { ARouter.getInstance().addRouteGroup(it) }
    }

    /**
     * DialogX 初始化
     */
    private fun initDialogX() {
        // The global fields set after init are defaults that apply to dialogs built later, so they
        // must be set before any dialog is shown.
        DialogX.init(this)
        DialogX.DEBUGMODE = false

        DialogX.globalStyle = KongzueStyle.style() //对话框风格

        //对话框主题（浅色）
        DialogX.globalTheme = DialogX.THEME.LIGHT
        DialogX.autoShowInputKeyboard = true
        DialogX.backgroundColor = Color.WHITE
        DialogX.cancelable = true
    }

    /**
     * Adapts Glide to the customer-service SDK's UnicornImageLoader interface. Only the
     * asynchronous loadImage actually fetches an image.
     */
    class GlideImageLoader(context: Context) : UnicornImageLoader {
        private val context: Context
        override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? {
            return null
        }

        override fun loadImage(uri: String?, width: Int, height: Int, listener: ImageLoaderListener?) {

            // 宽或高无效时，两者都使用原图尺寸
            val useOriginal = width <= 0 || height <= 0
            // For example, 200×0 makes useOriginal true, so both sides become SIZE_ORIGINAL rather
            // than only the height.
            val targetWidth = if (useOriginal) Target.SIZE_ORIGINAL else width
            val targetHeight = if (useOriginal) Target.SIZE_ORIGINAL else height
            Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(object : SimpleTarget<Bitmap?>(targetWidth, targetHeight) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        // Only a successful load reaches the listener, because this target
                        // overrides no failure callback.
                        listener?.onLoadComplete(resource)
                    }
                })
        }

        init {
            // Keeps the application context, so holding the loader does not keep alive the
            // activity that created it, which SplashActivity passes in.
            this.context = context.applicationContext
        }
    }

    companion object {
        //在线客服设置
        fun options(): YSFOptions {
            // Each call builds a new YSFOptions with its own notification config, whose entrance
            // activity is HomeActivity.
            val options = YSFOptions()
            options.statusBarNotificationConfig = StatusBarNotificationConfig()
            options.statusBarNotificationConfig.notificationEntrance =
                HomeActivity::class.java
            return options
        }
    }
}
