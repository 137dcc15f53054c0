/*
 * Lists five device features, one of them push notifications, with their grant state, and lets the
 * user act on each. The grant flags live in permissionData, which is shared with
 * AuthorManagerAdapter; initData rewrites them in place and redraws the list. onCreate must run
 * initView before clickListener, because clickListener casts the adapter that initView installs.
 */
package com.fenvatec.biz_home.setting

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_home.api.PermissionMo
import com.fenvatec.biz_home.databinding.AuthorizationManagerActivityBinding

class AuthorizationManagerActivity : HiBaseActivity<AuthorizationManagerActivityBinding>() {

    // 需要授权的功能
    private val permissionData = arrayListOf(
        PermissionMo(
            "用于自定义头像、下载升级安装包",
            "手机存储",
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            false
        ),
        PermissionMo(
            "获取设备信息，用于考试宝典APP升级推送",
            "电话",
            Manifest.permission.READ_PHONE_STATE,
            false
        ),
        PermissionMo(
            "用于语音答题功能",
            "录音",
            Manifest.permission.RECORD_AUDIO,
            false
        ),
        PermissionMo(
            "用于自定义头像",
            "相机",
            Manifest.permission.CAMERA,
            false
        ),
        PermissionMo(
            "接收考试宝典推送的活动通知",
            "推送通知",
            "",
            false
        )
    )

    override fun initViewBinding(inflater: LayoutInflater): AuthorizationManagerActivityBinding {
        return AuthorizationManagerActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        clickListener()
    }

    private fun initView() {

        getMBinding().recycler.apply {
            layoutManager = LinearLayoutManager(this@AuthorizationManagerActivity)
            adapter = AuthorManagerAdapter(
                this@AuthorizationManagerActivity,
                permissionData
            )
        }

    }

    private fun initData() {
        // Each flag is recomputed from the system rather than taken from the last request result.
        // The push row is matched by its display name and checked with NotificationUtils instead
        // of PermissionUtils.
        permissionData.forEach { item ->
            if (item.name == "推送通知") {
                item.isGranted = NotificationUtils.areNotificationsEnabled()
            } else {
                item.isGranted = PermissionUtils.isGranted(item.permission)
            }
        }
        // The adapter reads this same list, so notifying it is enough to redraw the changed rows.
        getMBinding().recycler.adapter?.notifyDataSetChanged()
    }

    private fun clickListener() {
        (getMBinding().recycler.adapter as AuthorManagerAdapter).setListener(object :
            PositionListener {
            override fun clickListener(position: Int) {
                val permissionItem = permissionData[position]
                // There are three outcomes. The push row opens notification settings. A granted
                // permission opens the app details settings page instead of being requested again.
                // An ungranted one is requested.
                if (permissionItem.name == "推送通知") {
                    // 去设置推送通知页面
                    goNotificationPager()
                } else {
                    // The callback runs initData whatever the result, so a denial or a partial
                    // grant also refreshes the rows.
                    if (permissionItem.isGranted) {
                        // 跳转到权限管理页面
                        PermissionUtils.launchAppDetailsSettings()
                    } else {
                        // 申请权限
                        PermissionUtils.permission(permissionItem.permission)
                            .callback { _, _, _, _ -> initData() }.request()
                    }
                }
            }
        })
    }

    /**
     * Opens the app's notification settings, passing the package and uid under both the provider
     * extra keys and the "app_package"/"app_uid" keys. If starting it throws, the same intent is
     * retargeted to the app details settings page, which reads the package from the data URI.
     */
    private fun goNotificationPager() {
        val intent = Intent()
        try {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            intent.putExtra(
                "android.provider.extra.CHANNEL_ID",
                this.applicationInfo.uid
            )
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", this.applicationInfo.uid)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }
    }

    /**
     * onStart also runs right after onCreate on first launch, so initData runs twice then. On
     * later returns it picks up permission changes made in system settings.
     */
    override fun onStart() {
        super.onStart()
        initData()
    }

}
