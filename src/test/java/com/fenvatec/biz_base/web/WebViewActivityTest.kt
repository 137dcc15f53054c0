/*
 * Checks which content WebViewActivity loads for each WebType. Two types load the given address
 * and show the given title. DEFAULT loads the given text as HTML data. Every other type loads an
 * address built from UserApi.webBaseUrl, the type's lowercase name and the signed-in user's query.
 * Each test first signs a user in on the test server and keeps its guid for the expected address.
 */
package com.fenvatec.biz_base.web

import android.content.Intent
import com.fenvatec.AppTesting
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.http.apifactory.UserApi
import com.fenvatec.biz_home.HomeTesting.webView
import com.hjq.bar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private lateinit var guid: String

    @Before
    fun signIn() {
        AppTesting.logOff()
        // The guid comes from the login reply, so the expected address is built from it rather
        // than written out.
        guid = AppTesting.signIn("13800000041", "123456").guid
    }

    private fun open(type: WebType, extras: Intent.() -> Unit = {}): WebViewActivity {
        // The type is passed through AppConfig, not the intent, so it is set before the activity
        // is built.
        AppConfig.webType = type
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).apply(extras)
        return AppTesting.launch(intent)
    }

    @Test
    fun eachWebTypeOpensItsAddressOrContent() {
        for (type in listOf(WebType.BANNER, WebType.HOT_DESC)) {
            val page = open(type) { putExtra("title", "新大纲"); putExtra("url", "https://h5.exam-service.example/hot/1") }
            assertEquals("https://h5.exam-service.example/hot/1", shadowOf(webView(page)).lastLoadedUrl)
            assertEquals("新大纲", page.findViewById<TitleBar>(com.fenvatec.biz_base.R.id.tb_bar).title)
        }

        val guide = open(WebType.DEFAULT) { putExtra("title", "报考条件"); putExtra("url", "<p>报考条件</p>") }
        assertEquals("<p>报考条件</p>", shadowOf(webView(guide)).lastLoadDataWithBaseURL.data)

        // Every type other than the three above falls into this loop, so any newly added type must
        // load an address of this shape.
        for (type in WebType.values().filter { it !in listOf(WebType.DEFAULT, WebType.BANNER, WebType.HOT_DESC) }) {
            val page = open(type) { putExtra("cptID", 7) }
            // For PROTOCOL, for instance, the expected address is webBaseUrl + "protocol" followed
            // by the app name, the user id, the guid and cptID 7 as query parameters.
            assertEquals(
                UserApi.webBaseUrl + type.name.lowercase() + "?appEName=HSZG_QK&userID=10041&guid=$guid&cptID=7",
                shadowOf(webView(page)).lastLoadedUrl
            )
            // The type's name is the assertion message, so a failure says which type has no title.
            assertTrue(type.name, page.findViewById<TitleBar>(com.fenvatec.biz_base.R.id.tb_bar).title.isNotEmpty())
        }
    }
}
