/*
 * Robolectric tests of the launcher screen. They cover the consent dialog on first start, its two
 * links, the decline path, and routing on later starts by stored consent and user. Each test
 * resets the stored user, the consent flag and the uuid so one test's choices don't reach the
 * next. open() runs the looper long enough for the screen's delayed work to happen. Screens the
 * app starts are read from nextStarted, which returns each started intent once, in order.
 */
package com.fenvatec.androidzhiyenurseaipro

import com.fenvatec.AppTesting
import com.fenvatec.AppTesting.click
import com.fenvatec.AppTesting.idle
import com.fenvatec.AppTesting.texts
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.web.WebViewActivity
import com.fenvatec.biz_home.HomeActivity
import com.fenvatec.biz_login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun fresh() {
        AppTesting.logOff()
        AppConfig.hasAcceptPolicy = false
        AppConfig.uuid = null
    }

    private fun open(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // 1500 ms of simulated looper time, by which point the tests expect the dialog or the next
        // screen.
        idle(1500)
        return splash
    }

    @Test
    fun firstStartAsksConsentAndAgreeingGoesToLogin() {
        val splash = open()
        assertTrue(texts(splash).contains("用户协议及隐私政策"))
        // Nothing starts before consent is given.
        assertNull(AppTesting.nextStarted())

        click(splash, "同意")
        // the system answers the permission request
        val request = shadowOf(splash).lastRequestedPermission
        // An IntArray is filled with 0, which is PackageManager.PERMISSION_GRANTED, so every
        // requested permission counts as granted.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        assertTrue(AppConfig.hasAcceptPolicy)
        assertFalse(AppConfig.uuid.isNullOrEmpty())
        assertEquals(LoginActivity::class.java.name, AppTesting.nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val splash = open()
        // click sees that the text is part of a longer text with a link span, so it calls the
        // span's onClick rather than clicking the view.
        click(splash, "用户协议》")
        assertEquals(WebType.PROTOCOL, AppConfig.webType)
        assertEquals(WebViewActivity::class.java.name, AppTesting.nextStarted()!!.component!!.className)
        // The consent dialog stays up after the first link, so the second link is on the same
        // screen; each nextStarted call takes the next intent.
        click(splash, "《隐私政策》")
        assertEquals(WebType.PRIVACY_POLICY, AppConfig.webType)
        assertEquals(WebViewActivity::class.java.name, AppTesting.nextStarted()!!.component!!.className)
    }

    @Test
    fun disagreeingOffersAnotherLookOrLeaving() {
        val splash = open()
        click(splash, "不同意")
        assertTrue(texts(splash).any { it.startsWith("您需要同意本隐私保护政策") })
        // Choosing to look again brings the consent dialog back.
        click(splash, "再次查看")
        assertTrue(texts(splash).contains("用户协议及隐私政策"))
        click(splash, "不同意")
        click(splash, "退出应用")
        assertTrue(splash.isFinishing)
        // Leaving from the decline path stores no consent.
        assertFalse(AppConfig.hasAcceptPolicy)
    }

    @Test
    fun laterStartsRouteByConsentAndUser() {
        // Consent is given but fresh() left no user stored, so the app routes to login.
        AppConfig.hasAcceptPolicy = true
        open()
        assertEquals(LoginActivity::class.java.name, AppTesting.nextStarted()!!.component!!.className)

        // With a user stored, the next open on the same test takes the other branch.
        UserManager.getInstance().updateUserInfo(UserLoginMo("HSZG_QK", 1001, "g", 1, "n", "护士资格", false, emptyList(), 1, "13800000002"))
        open()
        assertEquals(HomeActivity::class.java.name, AppTesting.nextStarted()!!.component!!.className)
    }
}
