package com.fenvatec.biz_home

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.view.View
import android.widget.ExpandableListView
import com.fenvatec.AppTesting
import com.fenvatec.androidzhiyenurseaipro.SplashActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.other.DoubleClickHelper
import com.fenvatec.biz_home.home.HomeFragment
import org.robolectric.Robolectric

/** Helpers of the home screen tests (issue 4). */
object HomeTesting {

    /** The privacy policy date of the stand-in's seed. */
    val serverProtocolDate: String
        get() = AppTesting.server.store().section("home").asJsonObject["protocolUpdateDate"].asString

    /**
     * Signs [phone] in (password 123456), starts the app from its launcher screen and follows it to
     * the home screen. The stored privacy date is the server's unless [protocolDate] is given.
     */
    fun startHome(phone: String, protocolDate: String? = serverProtocolDate): HomeActivity {
        AppTesting.logOff()
        AppConfig.hasAcceptPolicy = true
        AppConfig.protocolUpdate = protocolDate
        // a double-click window left open by an earlier test (the clock restarts per test)
        while (DoubleClickHelper.isOnDoubleClick()) Unit
        AppTesting.idle(1600)
        AppTesting.signIn(phone, "123456")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        AppTesting.idle(1500)
        val home = AppTesting.follow<HomeActivity>()
        AppTesting.waitFor { homeTab(home).binding.hotList.adapter!!.itemCount > 0 }
        return home
    }

    fun homeTab(home: HomeActivity): HomeFragment =
        home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    /** The next started activity's intent, waiting for a server reply to start it. */
    fun started(): Intent {
        var intent: Intent? = null
        AppTesting.waitFor { AppTesting.nextStarted().also { intent = it } != null }
        return intent!!
    }

    /** The web page screen's WebView. */
    fun webView(page: Activity): WebView = page.findViewById(com.fenvatec.biz_base.R.id.web_view)

    /** Taps the list row (the item view of a RecyclerView or ListView row) that shows [text]. */
    fun tapRow(root: View, text: String) {
        var row: View = AppTesting.find(root, text) ?: error("'$text' is not on screen: ${AppTesting.texts(root)}")
        while ((row.parent as View).let { it !is androidx.recyclerview.widget.RecyclerView && it !is ExpandableListView }) {
            row = row.parent as View
        }
        val list = row.parent
        if (list is ExpandableListView) {
            val position = list.getPositionForView(row)
            list.performItemClick(row, position, list.getItemIdAtPosition(position))
        } else {
            row.performClick()
        }
        AppTesting.idle(100)
    }
}
