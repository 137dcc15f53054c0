/*
 * Tests phone change, password change, setting a first password and account deletion from the
 * account safety screen. Each flow signs in its own seeded account and drives the screens with
 * MeTesting's tap, type and enterCode helpers. enterCode reads the verification code the server
 * issued. Success means the app logged off and opened login, and the server then accepts the new
 * credentials while loginRefused shows the old ones fail. Failures must show the server's message,
 * start nothing and keep the user signed in.
 */
package com.fenvatec.biz_home.setting

import com.fenvatec.AppTesting
import com.fenvatec.AppTesting.follow
import com.fenvatec.AppTesting.signIn
import com.fenvatec.AppTesting.texts
import com.fenvatec.AppTesting.waitFor
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.me.MeTesting
import com.fenvatec.biz_home.me.MeTesting.clearToasts
import com.fenvatec.biz_home.me.MeTesting.enterCode
import com.fenvatec.biz_home.me.MeTesting.loginRefused
import com.fenvatec.biz_home.me.MeTesting.started
import com.fenvatec.biz_home.me.MeTesting.tap
import com.fenvatec.biz_home.me.MeTesting.toastShown
import com.fenvatec.biz_home.me.MeTesting.type
import com.fenvatec.biz_login.LoginActivity
import com.fenvatec.biz_login.api.LoginModel
import com.fenvatec.biz_base.entity.UserLoginMo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Account and safety: phone, password, account deletion (issue 5). */
@RunWith(RobolectricTestRunner::class)
class AccountSafeTest {

    @Before
    fun fresh() {
        // Clears any session and toasts left by earlier tests, so each flow starts logged off and
        // only counts its own toasts.
        AppTesting.logOff()
        clearToasts()
    }

    private fun accountSafe() = MeTesting.launch(AccountSafeActivity::class.java)

    /** After a successful change the app logs off and opens the login screen. */
    private fun assertBackAtLogin() {
        // Both must hold: login was started, and UserManager no longer has a user.
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        assertNull(UserManager.getInstance().userInfo)
    }

    @Test
    fun changePhoneWithOldThenNewCodeAndLogInWithTheNewPhone() {
        signIn("13800000102", "abc123")
        tap(accountSafe(), "更换手机号")
        val old = follow<ChangePhoneActivity>()
        assertTrue(texts(old).containsAll(listOf("换绑手机号", "13800000102")))
        // The old phone is verified first, using the code the server recorded for that number.
        enterCode(old, "13800000102")
        AppTesting.click(old, "确定")

        // Confirming the old phone starts a second ChangePhoneActivity for the new number and
        // finishes the first one.
        val new = AppTesting.launch<ChangePhoneActivity>(started())
        assertTrue(old.isFinishing)
        assertTrue(texts(new).contains("新手机号"))
        type(new, R.id.new_phone, "13800000112")
        enterCode(new, "13800000112")
        AppTesting.click(new, "确定")
        assertBackAtLogin()

        // The new phone reaches the same account ID with the unchanged password, and the old phone
        // is refused.
        assertEquals(10102, signIn("13800000112", "abc123").userID)
        loginRefused("13800000102", "abc123")
    }

    @Test
    fun wrongPhoneCodeShowsTheServerMessageAndStays() {
        signIn("13800000002", "abc123")
        tap(accountSafe(), "更换手机号")
        val screen = follow<ChangePhoneActivity>()
        enterCode(screen, "13800000002")
        // A real code is requested first so the server has one to compare. The field is then
        // overwritten with a different value.
        type(screen, R.id.verification_code, "000000x")
        AppTesting.click(screen, "确定")
        toastShown("验证码错误")
        // idle(500) gives any delayed navigation time to happen before checking that nothing was
        // started.
        AppTesting.idle(500)
        assertNull(AppTesting.nextStarted())
        assertFalse(screen.isFinishing)
        assertNotNull(UserManager.getInstance().userInfo)
    }

    @Test
    fun changePasswordFromTheMeTabAndLogInWithTheNewOne() {
        signIn("13800000103", "abc123")
        // This test reaches the password screen through the full path of Me tab, settings and
        // account safety. The other tests launch AccountSafeActivity directly.
        tap(MeTesting.meTab().second.requireView(), "设置")
        tap(follow<SettingActivity>(), "账号与安全")
        tap(follow<AccountSafeActivity>(), "修改密码")
        val screen = follow<ChangePwdActivity>()
        type(screen, R.id.old_pwd, "abc123")
        type(screen, R.id.new_pwd, "xyz789")
        type(screen, R.id.again_pwd, "xyz789")
        AppTesting.click(screen, "确定")
        assertBackAtLogin()

        assertEquals(10103, signIn("13800000103", "xyz789").userID)
        loginRefused("13800000103", "abc123")
    }

    @Test
    fun wrongOldPasswordShowsTheServerMessageAndKeepsTheUser() {
        signIn("13800000001", "123456")
        tap(accountSafe(), "修改密码")
        val screen = follow<ChangePwdActivity>()
        type(screen, R.id.old_pwd, "wrong1")
        type(screen, R.id.new_pwd, "xyz789")
        type(screen, R.id.again_pwd, "xyz789")
        AppTesting.click(screen, "确定")
        toastShown("原密码错误")
        AppTesting.idle(500)
        assertNull(AppTesting.nextStarted())
        assertNotNull(UserManager.getInstance().userInfo)
        // Signing in with the old password still works, so the server kept it.
        assertEquals(10001, signIn("13800000001", "123456").userID)
    }

    @Test
    fun setPasswordForAnAccountWithoutOneAndLogInWithIt() {
        // This account has no password, so it signs in by phone code, and the password row opens
        // SettingPwdActivity instead of ChangePwdActivity.
        signInByCode("13800000104")
        tap(accountSafe(), "修改密码")
        val screen = follow<SettingPwdActivity>()
        type(screen, R.id.setting_pwd, "pwd104ok")
        AppTesting.click(screen, "确定")
        assertBackAtLogin()

        assertEquals(10104, signIn("13800000104", "pwd104ok").userID)
    }

    @Test
    fun destroyedAccountCanNoLongerLogIn() {
        signIn("13800000105", "abc123")
        tap(accountSafe(), "注销账号")
        // Deletion reuses ChangePhoneActivity under its own title and is confirmed by phone code.
        val screen = follow<ChangePhoneActivity>()
        assertTrue(texts(screen).containsAll(listOf("注销账号", "13800000105")))
        enterCode(screen, "13800000105")
        AppTesting.click(screen, "确定")
        assertBackAtLogin()

        loginRefused("13800000105", "abc123")
    }

    /** A phone-code login through the app's LoginModel, for an account that has no password. */
    private fun signInByCode(phone: String) {
        // The result of sendCode is not observed, so the issued code is read back by polling the
        // server's record for the phone.
        LoginModel().sendCode("validate", phone)
        var code: String? = null
        waitFor { AppTesting.server.verifyCodeFor(phone)?.also { code = it } != null }
        var user: UserLoginMo? = null
        // codeLogin returns an observable, and observeForever captures the user once the login
        // answers. updateUserInfo then makes that user current in UserManager.
        LoginModel().codeLogin(phone, code!!).observeForever { user = it }
        waitFor { user != null }
        UserManager.getInstance().updateUserInfo(user)
    }
}
