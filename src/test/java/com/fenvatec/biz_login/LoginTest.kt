/*
 * Drives the login module's screens end to end under Robolectric against the stub server reached
 * through AppTesting: account and code login, visitor entry, password reset, the three-level
 * subject choice, and how LoginModel reacts to server statuses. Each test starts logged off, opens
 * a screen through HiRoute or Robolectric, types into its views and taps, then waits with waitFor
 * until the requests have answered. Results are checked in three places: the texts and toasts on
 * screen, the user that UserManager holds, and the server store. The screen the app opens next is
 * read back from AppTesting.nextStarted.
 */
package com.fenvatec.biz_login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.fenvatec.AppTesting
import com.fenvatec.AppTesting.click
import com.fenvatec.AppTesting.texts
import com.fenvatec.AppTesting.waitFor
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.http.GsonConvert
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.HomeActivity
import com.fenvatec.biz_login.account.AccountFragment
import com.fenvatec.biz_login.api.LoginModel
import com.fenvatec.biz_login.author.AuthorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun fresh() {
        // Read only for what evaluating the property does; the tests below then use it for issued
        // codes and the store.
        AppTesting.server
        AppTesting.logOff()
        // A fixed uuid, so every run presents the same device to the server.
        AppConfig.uuid = "robolectric-device"
    }

    private fun openLogin(): LoginActivity {
        // HiRoute only records the start; follow() builds and shows the activity it started.
        HiRoute.startActivity(null, "/account/login")
        return AppTesting.follow()
    }

    /**
     * Takes the first fragment of type T; it throws if no such fragment is attached or its view
     * has not been created yet.
     */
    private inline fun <reified T> page(activity: FragmentActivity): View =
        activity.supportFragmentManager.fragments.first { it is T }.requireView()

    private fun View.edit(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Reads the next intent the app started and gives its class name, or null if nothing was
     * started.
     */
    private fun startedClass() = AppTesting.nextStarted()?.component?.className

    @Test
    fun accountLoginChecksAgreementAndPasswordThenGoesHome() {
        val login = openLogin()
        val page = page<AccountFragment>(login)
        page.edit(R.id.et_account, "13800000002")
        page.edit(R.id.et_pwd, "wrong1")
        // The button is enabled once both fields hold text, before the agreement box is ticked.
        assertTrue(page.findViewById<View>(R.id.btn_login).isEnabled)

        page.findViewById<View>(R.id.btn_login).performClick()
        // Without the agreement ticked, the click only opens the dialog asking for it, and 确定
        // closes that dialog.
        assertTrue(texts(login).contains("请勾选 用户协议/隐私协议"))
        click(login, "确定")

        page.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        page.findViewById<View>(R.id.btn_login).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        // A rejected password leaves no user stored.
        assertNull(UserManager.getInstance().userInfo)

        page.edit(R.id.et_pwd, "abc123")
        page.findViewById<View>(R.id.btn_login).performClick()
        waitFor { login.isFinishing }
        assertEquals(10002, UserManager.getInstance().userInfo.userID)
        assertFalse(UserManager.getInstance().userInfo.isVisitor)
        val guid = UserManager.getInstance().userInfo.guid
        // The session guid must not appear in anything logged under the HTTP interceptor's tag.
        assertFalse(ShadowLog.getLogsForTag("HttpInterceptor Log : ").any { it.msg.contains(guid) })
        assertEquals(HomeActivity::class.java.name, startedClass())
    }

    @Test
    fun codeLoginSendsACodeAndLogsIn() {
        val login = openLogin()
        click(login, "验证码登录")
        // Lets the switch to the code-login page run before the fragment is looked up.
        AppTesting.idle(100)
        val page = page<AuthorFragment>(login)
        page.edit(R.id.et_account, "13800000001")
        page.findViewById<View>(R.id.count_down).performClick()
        // The stub server keeps the code it issued per phone number, so the test can read back the
        // code an SMS would carry.
        waitFor { AppTesting.server.verifyCodeFor("13800000001") != null }
        // While the countdown runs, the send button stays disabled.
        assertFalse(page.findViewById<View>(R.id.count_down).isEnabled)

        page.edit(R.id.et_author, AppTesting.server.verifyCodeFor("13800000001"))
        page.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        page.findViewById<View>(R.id.btn_login).performClick()
        waitFor { login.isFinishing }
        assertEquals(10001, UserManager.getInstance().userInfo.userID)
        assertEquals(HomeActivity::class.java.name, startedClass())
    }

    @Test
    fun visitorEntersAsVisitor() {
        val login = openLogin()
        click(login, "游客登录")
        waitFor { login.isFinishing }
        assertTrue(UserManager.getInstance().userInfo.isVisitor)
        assertEquals(HomeActivity::class.java.name, startedClass())
    }

    @Test
    fun forgottenPasswordIsResetWithACode() {
        // Built directly rather than routed, so its views are read from the window's decor view.
        val forget = Robolectric.buildActivity(ForgetPwdActivity::class.java).setup().get()
        val root = forget.window.decorView
        // Each field is focused before its text is set, as when a user types into it.
        fun field(id: Int, text: String) = root.findViewById<EditText>(id).apply { requestFocus(); setText(text) }
        field(R.id.et_pwd, "123456")
        field(R.id.et_pwd_again, "123456")
        // digits only fail the password rule
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_pwd_hint).visibility)
        // The passwords now differ; the account is typed after them, taking focus off
        // et_pwd_again, before the mismatch hint is read.
        field(R.id.et_pwd, "newpw1")
        field(R.id.et_pwd_again, "newpw2")
        field(R.id.et_account, "13800000003")
        assertEquals("两次密码不一致，请重新输入", root.findViewById<android.widget.TextView>(R.id.tv_again_hint).text.toString())
        field(R.id.et_pwd_again, "newpw1")
        field(R.id.et_account, "13800000003")
        field(R.id.et_author, "")
        // With a valid account and an empty code field, sending a code is allowed.
        assertTrue(root.findViewById<View>(R.id.count_down).isEnabled)

        root.findViewById<View>(R.id.count_down).performClick()
        waitFor { AppTesting.server.verifyCodeFor("13800000003") != null }
        field(R.id.et_author, AppTesting.server.verifyCodeFor("13800000003"))
        assertTrue(root.findViewById<View>(R.id.btn_reset).isEnabled)
        root.findViewById<View>(R.id.btn_reset).performClick()
        waitFor { texts(forget).any { it.startsWith("修改密码成功") } }
        click(forget, "去登录")
        assertEquals(LoginActivity::class.java.name, startedClass())

        // Signing in with the new password returns account 10003, so the reset reached the server.
        assertEquals(10003, AppTesting.signIn("13800000003", "newpw1").userID)
    }

    @Test
    fun subjectIsChosenThroughThreeLevels() {
        AppTesting.signIn("13800000001", "123456")
        // The callback extra is set to true before /account/subject is opened.
        HiRoute.startActivity(null, android.os.Bundle().apply { putBoolean("callback", true) }, "/account/subject")
        val subject: Activity = AppTesting.follow()
        waitFor { texts(subject).contains("护士执业资格考试") }
        // Picking 主管护师 lists its exams; the test then goes back to 护士资格 and walks its three levels
        // down to one subject.
        click(subject, "主管护师")
        assertTrue(texts(subject).contains("外科护理（主管护师）"))
        click(subject, "护士资格")
        click(subject, "护士执业资格考试")
        click(subject, "护士执业资格（实践能力）")
        // The choice is saved both in the local user and in the server's account record.
        waitFor { UserManager.getInstance().userInfo.appID == 1002 }
        assertEquals("HSZG_SJ", UserManager.getInstance().userInfo.appEName)
        assertEquals("HSZG_SJ", AppTesting.server.store().accountById(10001).appEName)
        assertEquals(HomeActivity::class.java.name, startedClass())
    }

    @Test
    fun statusCodesLogOutOrSayNoData() {
        val user = AppTesting.signIn("13800000002", "abc123")
        // With the account's sessions closed, the next request gets a status that logs the user
        // out; the observer is never given a value and LoginActivity is started.
        AppTesting.server.store().closeSessionsOf(AppTesting.server.store().accountById(user.userID))
        var saved: Any? = null
        LoginModel().saveAppID(1001, "HSZG_QK", "护士执业资格（全科）").observeForever { saved = it }
        waitFor { UserManager.getInstance().userInfo == null }
        assertNull(saved)
        assertEquals(LoginActivity::class.java.name, startedClass())

        val subjects = AppTesting.server.store().subjects()
        // A deep copy of the shared subject array, so the list can be emptied here and refilled
        // afterwards.
        val all = subjects.deepCopy()
        while (subjects.size() > 0) subjects.remove(0)
        // The finally block refills the list even if the wait fails, because the store outlives
        // this test.
        try {
            LoginModel().subjectList()
            waitFor { ShadowToast.getTextOfLatestToast() == "暂无数据" }
        } finally {
            subjects.addAll(all)
        }
        // A 200 status with null data converts to a response whose data is null rather than
        // failing.
        assertNull(GsonConvert().convert<String>("{\"status\":200,\"data\":null}", String::class.java).data)
    }

    @Test
    fun onePassLoginPostsTheTokens() {
        var user: com.fenvatec.biz_base.entity.UserLoginMo? = null
        // The server answers a one-pass login for this phone with a user carrying its name and a
        // non-empty guid.
        LoginModel().onePassLogin("13800000004", "access").observeForever { user = it }
        waitFor { user != null }
        assertEquals("13800000004", user!!.userName)
        assertFalse(user!!.guid.isEmpty())
    }
}
