/*
 * Tests the Me tab and the screens it opens. Each test starts logged off with no toasts, signs in
 * a seeded account, opens the tab through MeTesting.meTab and follows the activities the app
 * starts. The checks read on-screen texts, toasts, the current user in UserManager and the
 * server's own store. That store is read while locked on the store object itself. The permission
 * tests shape the Robolectric application and package manager before the screens are opened.
 */
package com.fenvatec.biz_home.me

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.AppTesting
import com.fenvatec.AppTesting.follow
import com.fenvatec.AppTesting.signIn
import com.fenvatec.AppTesting.texts
import com.fenvatec.AppTesting.waitFor
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_home.HomeActivity
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.me.MeTesting.clearToasts
import com.fenvatec.biz_home.me.MeTesting.meTab
import com.fenvatec.biz_home.me.MeTesting.started
import com.fenvatec.biz_home.me.MeTesting.tap
import com.fenvatec.biz_home.me.MeTesting.toastShown
import com.fenvatec.biz_home.me.MeTesting.type
import com.fenvatec.biz_home.setting.AboutUsActivity
import com.fenvatec.biz_home.setting.AuthorizationManagerActivity
import com.fenvatec.biz_home.setting.SetNickActivity
import com.fenvatec.biz_home.setting.SettingActivity
import com.fenvatec.biz_login.LoginActivity
import com.tencent.bugly.beta.Beta
import com.umeng.socialize.ShareAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The Me tab of the home screen and the screens it opens (issue 5). */
@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    /**
     * Runs before each test so that no session, user or toast from an earlier test carries over.
     * After this reset, MeTesting.toastShown counts only toasts shown from here on.
     */
    @Before
    fun fresh() {
        AppTesting.logOff()
        clearToasts()
    }

    @Test
    fun meTabShowsLearnerNameBalanceAndCoins() {
        signIn("13800000002", "abc123")
        val (_, me) = meTab()
        // Waiting for the balance first keeps the texts read next from being taken before the tab
        // has filled.
        waitFor { texts(me.requireView()).contains("￥88.5") }
        val shown = texts(me.requireView())
        assertTrue(shown.containsAll(listOf("护考学员02", "账号：13800000002", "￥88.5", "￥300")))
    }

    @Test
    fun visitorIsAskedToLogInFromTheMeTab() {
        // Sets a fixed AppConfig.uuid before the visitor entry is chosen on the login screen.
        AppConfig.uuid = "me-tab-visitor"
        val login = MeTesting.launch(LoginActivity::class.java)
        login.findViewById<View>(R.id.ll_visitor).performClick()
        val home = AppTesting.launch<HomeActivity>(started())
        home.findViewById<View>(R.id.menu_me).performClick()
        // single() fails if the Me fragment is missing or present more than once.
        val me = home.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        // The visitor name is built from the user ID that the visitor login stored in UserManager.
        assertTrue(texts(me.requireView()).contains("游客${UserManager.getInstance().userInfo.userID}"))

        // As a visitor, tapping the avatar shows a prompt to log in. Its 登录 button must start
        // LoginActivity.
        me.requireView().findViewById<View>(R.id.head_img).performClick()
        AppTesting.idle()
        assertTrue(texts(home).contains("您当前为游客，暂不支持该功能，请登录后使用^_^"))
        AppTesting.click(home, "登录")
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun changedNicknameShowsOnTheMeTab() {
        signIn("13800000101", "abc123")
        val (_, me) = meTab()
        me.requireView().findViewById<View>(R.id.head_img).performClick()
        val personal = follow<PersonalInfoActivity>()
        tap(personal, "昵称")
        val setNick = follow<SetNickActivity>()
        type(setNick, R.id.nick_name, "新昵称101")
        AppTesting.click(setNick, "保存")
        // The nickname screen finishes once the change is accepted. The toast and the profile text
        // are checked only after that.
        waitFor { setNick.isFinishing }
        toastShown("修改成功")
        assertTrue(texts(personal).contains("新昵称101"))

        // Going back must show the new nickname on the Me tab too. The server store must hold it
        // for account 10101.
        personal.onBackPressed()
        AppTesting.idle()
        assertTrue(texts(me.requireView()).contains("新昵称101"))
        synchronized(AppTesting.server.store()) {
            assertEquals("新昵称101", AppTesting.server.store().accountById(10101).nickName)
        }
    }

    @Test
    fun purchasedClassesListWhatTheAccountOwns() {
        signIn("13800000002", "abc123")
        // meTab().second is the Me fragment, and its root view is searched for the row text.
        tap(meTab().second.requireView(), "已开通课程")
        val owned = follow<PurchasedActivity>()
        waitFor { texts(owned).contains("精选题库") }
        // contains compares whole strings, so the spaces inside the expected expiry text must
        // match the row exactly.
        assertTrue(texts(owned).contains("科目使用到期时间       2099-12-31 23:59:59"))
        assertTrue(!texts(owned).contains("暂无数据"))

        // A second account with no purchases covers the empty case: it shows the empty text and an
        // adapter with zero items.
        signIn("13800000001", "123456")
        tap(meTab().second.requireView(), "已开通课程")
        val none = follow<PurchasedActivity>()
        waitFor { texts(none).contains("暂无数据") }
        assertEquals(0, none.findViewById<RecyclerView>(R.id.purchased_list).adapter!!.itemCount)
    }

    @Test
    fun logOutOpensLoginAndForgetsTheUser() {
        // The session guid is kept so the server store can be checked to have dropped it after
        // logout.
        val guid = signIn("13800000002", "abc123").guid
        val (home, _) = meTab()
        AppTesting.click(home, "退出登录")
        AppTesting.click(home, "确定")
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        assertNull(UserManager.getInstance().userInfo)
        // Logging out must also finish the home screen.
        assertTrue(home.isFinishing)
        synchronized(AppTesting.server.store()) { assertNull(AppTesting.server.store().session(guid)) }
    }

    @Test
    @Config(qualifiers = "h1600dp") // all five rows on screen
    fun permissionManagerListsFivePermissionsWithTheirState() {
        // Only the camera permission is granted here. The expected list fixes both the row order
        // and which rows read as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        signIn("13800000002", "abc123")
        tap(meTab().second.requireView(), "设置")
        tap(follow<SettingActivity>(), "权限管理")
        val screen = follow<AuthorizationManagerActivity>()
        val list = screen.findViewById<RecyclerView>(R.id.recycler)
        // Pairs each laid-out row's name with its state. RecyclerView has children only for rows
        // on screen, which is why the tall-screen qualifier is needed.
        val rows = (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            row.findViewById<TextView>(R.id.tv_system_name).text.toString() to
                    row.findViewById<TextView>(R.id.tv_permission_tag).text.toString()
        }
        assertEquals(
            listOf("手机存储" to "去授权", "电话" to "去授权", "录音" to "去授权", "相机" to "已授权", "推送通知" to "已授权"),
            rows
        )
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun notificationRowFallsBackToTheAppDetailsPage() {
        val app = RuntimeEnvironment.getApplication()
        // With checkActivities(true), startActivity fails for intents that no activity resolves.
        // The notifications row can then open only the app details intent registered below.
        shadowOf(app).checkActivities(true) // no notification settings page on this device
        val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
        shadowOf(app.packageManager).addResolveInfoForIntent(details, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppDetails" }
        })
        signIn("13800000002", "abc123")
        tap(MeTesting.launch(AuthorizationManagerActivity::class.java), "推送通知")
        val opened = started()
        // Only the action and the package URI are compared, not the resolved component.
        assertEquals(details.action, opened.action)
        assertEquals(details.data, opened.data)
    }

    @Test
    fun aboutUsShowsBothTabsAndChecksForUpdates() {
        signIn("13800000002", "abc123")
        tap(meTab().second.requireView(), "关于我们")
        val about = follow<AboutUsActivity>()
        AppTesting.idle()
        assertTrue(texts(about).containsAll(listOf("关于软件", "公司介绍", "14.0")))
        // The upgrade-check count is read before and after the click, so the click must add
        // exactly one check.
        val checks = Beta.getUpgradeChecks()
        AppTesting.click(about, "检查更新")
        assertEquals(checks + 1, Beta.getUpgradeChecks())
    }

    @Test
    fun shareReportsItsResult() {
        signIn("13800000002", "abc123")
        val (_, me) = meTab()
        val share = me.requireView().findViewById<View>(R.id.iv_share)
        share.performClick()
        toastShown("分享失败")
        // The first click runs with the default outcome and must show the failure toast. The
        // finally block resets the outcome to null so later tests get the default again.
        try {
            ShareAction.setStandInOutcome(ShareAction.Outcome.RESULT)
            share.performClick()
            toastShown("分享成功")
        } finally {
            ShareAction.setStandInOutcome(null)
        }
        // getLastShared holds what the last click shared. Its URL must begin with the fixed
        // download prefix followed by the package parameter.
        assertTrue(ShareAction.getLastShared().toUrl().startsWith("https://a.app.qq.com/o/simple.jsp?pkgname="))
    }
}
