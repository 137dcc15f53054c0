package com.fenvatec.biz_home.bank

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.AppTesting
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.route.RouteTable
import com.fenvatec.biz_home.HomeActivity
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.HomeModel
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment

/** Helpers of the question bank tests (issue 6). */
object BankTesting {

    val app get() = RuntimeEnvironment.getApplication()

    /** No user, no bank flag, no web type and no started activity left by an earlier test. */
    fun fresh() {
        AppTesting.logOff()
        AppConfig.isBankVip = false
        AppConfig.webType = WebType.DEFAULT
        while (AppTesting.nextStarted() != null) Unit
    }

    /** Signs in (seed password 123456), opens /main/home, switches to the bank tab and waits for its statistics. */
    fun bankTab(phone: String): View {
        AppTesting.signIn(phone, "123456")
        HiRoute.startActivity(null, RouteTable.Main.home)
        return bankOf(AppTesting.follow())
    }

    /** [home]'s bank tab, switched to, once its statistics arrived. */
    fun bankOf(home: HomeActivity): View {
        home.findViewById<View>(R.id.menu_bank).performClick()
        val bank = home.supportFragmentManager.fragments.first { it is BankFragment }.requireView()
        AppTesting.waitFor { text(bank, R.id.exam_total).isNotEmpty() }
        return bank
    }

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    /** The list row (child of a ListView/RecyclerView) that shows [text]. */
    fun rowOf(activity: Activity, text: String): View {
        var view: View = AppTesting.find(activity.window.decorView, text)
            ?: error("'$text' is not on screen: ${AppTesting.texts(activity)}")
        while (view.parent !is AdapterView<*> && view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** Taps the list row that shows [text], as a finger on it would. */
    fun tapRow(activity: Activity, text: String) {
        val row = rowOf(activity, text)
        val list = row.parent
        if (list is AdapterView<*>) {
            val position = list.getPositionForView(row)
            list.performItemClick(row, position, list.getItemIdAtPosition(position))
        } else {
            row.performClick()
        }
        AppTesting.idle()
    }

    /** The activity the app started next, checked to be [cls]. */
    fun started(cls: Class<*>): Intent {
        val intent = AppTesting.nextStarted() ?: error("no activity was started")
        assertEquals(cls.name, intent.component!!.className)
        return intent
    }

    /** What the server answers now, through the app's HomeModel. */
    fun <T> server(call: HomeModel.() -> LiveData<T>): T {
        var value: T? = null
        HomeModel().call().observeForever { value = it }
        AppTesting.waitFor { value != null }
        return value!!
    }
}
