package com.fenvatec.biz_home.view

import android.app.Activity
import android.graphics.Color
import android.view.View

import androidx.core.content.pm.PackageInfoCompat

import com.fenvatec.biz_home.databinding.DialogUpdateVersionBinding
import com.fenvatec.lib_ability.analyse.BuglyUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.bugly.beta.Beta

/**
 * The home screen's version-update dialog. btnUpdateVersion shows it when Bugly knows of a newer
 * version; tapping its picture runs Bugly's upgrade check, which shows Bugly's own download
 * dialog.
 */
class SlipDialog private constructor() {

    /**
     * Shown at most once per run of the app, although the home screen asks on every load.
     */
    private var updateShown = false

    fun btnUpdateVersion(activity: Activity) {
        if (updateShown) return
        // Bugly keeps the last upgrade strategy it received; null when it knows of none.
        val upgradeInfo = Beta.getUpgradeInfo() ?: return
        val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
        if (upgradeInfo.versionCode <= PackageInfoCompat.getLongVersionCode(packageInfo)) return
        updateShown = true

        val binding = DialogUpdateVersionBinding.inflate(activity.layoutInflater)
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(binding.root) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    binding.ivBg.setOnClickListener {
                        dialog.dismiss()
                        BuglyUtil.checkUpdate()
                    }
                }
            })
            .setMaskColor(Color.parseColor("#99000000"))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(true)
            .show(activity)
    }

    companion object {
        private val instance = SlipDialog()

        @JvmStatic
        fun getInstance(): SlipDialog = instance
    }
}
