/*
 * Launch screen that, after a 1.5 s delay, chooses a path from the stored state. A logged-in user
 * gets the third-party SDKs, push tags and the home screen. A user who accepted the policy earlier
 * gets a device ID, the SDKs and the login screen. Anyone else sees the policy dialog, where
 * agreeing leads through a permission request to the same login path and declining offers to
 * reread the policy or close. The SDKs start only after one of these conditions holds. AppConfig
 * carries the shared state: uuid, hasAcceptPolicy and webType.
 */
package com.fenvatec.androidzhiyenurseaipro

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import com.fenvatec.androidzhiyenurseaipro.databinding.SplashActivityBinding
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.PayMo
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.DialogUtil
import com.fenvatec.lib_ability.analyse.AnalyseUtil
import com.fenvatec.lib_ability.analyse.BuglyUtil
import com.fenvatec.lib_ability.service.JPushHelper
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_ability.share.UMShareHelper
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.MainHandler
import com.fenvatec.lib_common.util.SpanTool
import com.zackratos.ultimatebarx.library.UltimateBarX
import java.net.NetworkInterface
import java.util.ArrayList
import java.util.LinkedHashMap

class SplashActivity : HiBaseActivity<SplashActivityBinding>() {
    override fun initViewBinding(inflater: LayoutInflater): SplashActivityBinding {
        return SplashActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏、导航栏颜色
        val operator = UltimateBarX
            .get(this)
            .color(Color.WHITE)
        // Both the navigation bar and the status bar are painted white.
        operator.applyNavigationBar()
        operator.applyStatusBar()

        // startApp runs on the main handler after 1500 ms.
        MainHandler.postDelay(1500) {
            startApp()
        }
    }

    private fun startApp() {
        // A null userInfo means nobody is logged in, which moves the check on to policy
        // acceptance.
        val user: UserLoginMo? = UserManager.getInstance().userInfo
        if (user != null) {
            initThirdSdk()
            //用户登录了
            setJPushTag(user.payList)
            HiRoute.startActivity(this@SplashActivity, "/main/home")
            // Each navigating branch finishes the splash, so Back from home or login does not
            // return here.
            finish()
        } else if (AppConfig.hasAcceptPolicy) {
            getAndroidId()
            initThirdSdk()
            //用户没登录，但是同意了协议
            HiRoute.startActivity(this@SplashActivity, "/account/login")
            finish()
        } else {
            //没登录，也没同意协议
            showAgreement()
        }
    }

    //设置极光推送标签
    private fun setJPushTag(payList: List<PayMo>?) {
        // A null or empty list both lead to the not-bought tag.
        if (payList.isNullOrEmpty()) {
            //当未购买任何课程时
            JPushHelper.setNotBuy(this)
        } else {
            // One alias per purchase, in list order; for example, purchases with vnName "A" and
            // "B" give the alias list ["A", "B"].
            val alias: MutableList<String> = ArrayList()
            for (i in payList.indices) {
                alias.add(payList[i].vnName)
            }
            JPushHelper.setVnName(this, alias)
        }
    }

    private fun showAgreement() {
        // Arguments are the title, the spanned body, the agree and disagree labels, and two
        // callbacks that each receive the dialog.
        DialogUtil.protocol(
            "用户协议及隐私政策",
            SpanTool.getBuilder("  感谢您信任并使用考试宝典!我们将通过")
                .append("《执业护士考试宝典用户协议》")
                .setForegroundColor(HiRes.getColor(R.color.color_text))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Both links open the same /base/web route; only the webType set just
                        // before navigating tells them apart.
                        AppConfig.webType = WebType.PROTOCOL
                        HiRoute.startActivity(this@SplashActivity, "/base/web")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Keeps the link colour but removes the default underline.
                        ds.isUnderlineText = false
                    }
                })
                .append("和")
                .append("《隐私政策》")
                .setForegroundColor(HiRes.getColor(R.color.color_text))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AppConfig.webType = WebType.PRIVACY_POLICY
                        HiRoute.startActivity(this@SplashActivity, "/base/web")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                })
                .append("帮助您了解我们收集、使用、存储和共享个人信息的情况，以及您所享有的相关权利。\n-为了向您推荐优质的学习内容或活动,我们需要收集您的账号、设备信息及购买课程等个人信息;\n-基于您的明确授权,我们可能会获取您的麦克风权限、相机权限等信息用于头像/截图上传和录音答辩服务，您有权拒绝或取消授权;")
                .create(),
            "同意",
            "不同意",
            {
                it.dismiss()
                // hasAcceptPolicy is not written yet. It is persisted only once the permission
                // step finishes.
                initCheckPermission()
            },
            {
                it.dismiss()
                disAgreeShow()
            }
        )
    }

    //动态权限申请
    private fun initCheckPermission() {
        // Runtime permission requests exist only from API 23, so older devices skip straight to
        // the login path.
        if (Build.VERSION.SDK_INT >= 23) {
            val permissions = arrayOf(
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE
            )
            // Request code 123 is not checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, 123)
        } else {
            // No runtime permissions below API 23: continue as onRequestPermissionsResult does.
            getAndroidId()
            initThirdSdk()
            // Persisting acceptance makes the next launch take the accepted-policy branch of
            // startApp and skip the dialog.
            AppConfig.hasAcceptPolicy = true
            HiRoute.startActivity(this@SplashActivity, "/account/login")
            finish()
        }
    }

    private fun disAgreeShow() {
        DialogUtil.protocol(
            "您需要同意本隐私保护政策才能继续使用执业护士考试宝典",
            SpanTool.getBuilder("若您不同意本隐私权政策，很遗憾我们将无法为您提供服务。")
                .create(),
            "再次查看",
            "退出应用",
            {
                it.dismiss()
                // Returns to the first dialog, so the user can loop between the two until they
                // agree or exit.
                showAgreement()
            },
            {
                it.dismiss()
                // Finishes only this activity, which leaves the app without starting the SDKs or
                // saving acceptance.
                finish()
            })
    }

    /**
     * Each path through startApp or the permission step calls this once. It starts crash
     * reporting, analytics, sharing, customer service and push, in that order. Sharing and
     * customer service receive the activity, while the others receive the application.
     */
    private fun initThirdSdk() {
        //--------------------------------第三方SDK初始化
        //bugly
        BuglyUtil.init(application, "YOUR_BUGLY_APP_ID", false)
        //统计
        AnalyseUtil.init(application, "YOUR_UMENG_APP_KEY", "default_channel")
        //友盟分享
        val params: MutableMap<String, String> = LinkedHashMap()
        params["wxAppID"] = "YOUR_WX_APP_ID"
        params["wxAppKey"] = "YOUR_WX_APP_KEY"
        params["qqZoneOne"] = "YOUR_QQ_APP_ID"
        params["qqZoneTwo"] = "YOUR_QQ_APP_KEY"
        // Passed to the sharing helper as the file provider authority.
        params["fileProvider"] = "com.fenvatec.ksbao.zyhl.provider"
        UMShareHelper.initShare(this, params)
        //七鱼初始化
        QiYuHelper.initService(this,
            "YOUR_QIYU_APP_KEY",
            App.options(),
            App.GlideImageLoader(this)
        )
        //极光推送初始化
        JPushHelper.init(application)
    }

    //获取设备唯一标识号
    private fun getAndroidId() {
        // Runs only while no uuid is stored, so a saved value is never replaced. ANDROID_ID is
        // preferred, and the MAC address is used only when that comes back empty.
        if (TextUtils.isEmpty(AppConfig.uuid)) {
            val androidId = Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID)
            if (TextUtils.isEmpty(androidId)) {
                AppConfig.uuid = getMacAddress()
                Log.i("test", "getMacAddress = " + AppConfig.uuid)
            } else {
                AppConfig.uuid = androidId
                Log.i("test", "androidId = " + AppConfig.uuid)
            }
        }
    }

    private fun getMacAddress(): String {
        val mac = StringBuffer()
        // Tries eth1 first, then wlan0; if neither interface exists, or it has no hardware address
        // (null on Android 11+), a fixed placeholder string is returned.
        var networkInterface: NetworkInterface? = NetworkInterface.getByName("eth1")
        if (networkInterface == null) {
            networkInterface = NetworkInterface.getByName("wlan0")
        }
        if (networkInterface == null) {
            return "02:00:00:00:00:02"
        }
        val addr: ByteArray = networkInterface.hardwareAddress ?: return "02:00:00:00:00:02"
        for (b in addr) {
            // Each byte becomes two uppercase hex digits and a colon, read as unsigned; for
            // example, bytes 0x0A, 0xFF give "0A:FF:".
            mac.append(String.format("%02X:", b))
        }
        // Drops the trailing colon, turning "0A:FF:" into "0A:FF". An empty address array skips
        // this and returns an empty string.
        if (mac.isNotEmpty()) {
            mac.deleteCharAt(mac.length - 1)
        }
        return mac.toString()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Continues whatever was granted or denied, following the same steps as the pre-API-23
        // branch of initCheckPermission.
        getAndroidId()
        initThirdSdk()
        AppConfig.hasAcceptPolicy = true
        HiRoute.startActivity(this@SplashActivity, "/account/login")
        finish()
    }
}
