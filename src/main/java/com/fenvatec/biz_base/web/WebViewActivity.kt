/*
 * Shows one page in a WebView, chosen by AppConfig.webType, which is read once in onCreate. BANNER
 * and HOT_DESC load the url extra, DEFAULT renders the url extra as HTML, and every other type
 * loads a server page built by pageUrl from the current user. Back steps through the WebView's
 * history before leaving the screen.
 */
package com.fenvatec.biz_base.web

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebViewClient
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.databinding.WebViewActivityBinding
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.http.apifactory.UserApi
import com.fenvatec.biz_base.utils.ImageSpanUtils

/**
 * The page screen (route /base/web). The kind of page comes from [AppConfig.webType]; extras:
 * title, url (a page address, or the exam guide's HTML for [WebType.DEFAULT]) and cptID.
 */
class WebViewActivity : HiBaseActivity<WebViewActivityBinding>() {

    override fun initViewBinding(inflater: LayoutInflater): WebViewActivityBinding {
        return WebViewActivityBinding.inflate(inflater)
    }

    /**
     * The lint warning is for enabling JavaScript below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = AppConfig.webType
        // The title extra wins over the table; BANNER, HOT_DESC and DEFAULT are not in the table,
        // so without the extra their title is empty.
        mBinding.tbBar.title = intent.getStringExtra("title") ?: titles[type] ?: ""
        mBinding.webView.settings.javaScriptEnabled = true
        // With a WebViewClient set, links open inside this WebView instead of being handed to a
        // browser.
        mBinding.webView.webViewClient = WebViewClient()
        val url = intent.getStringExtra("url")
        when (type) {
            WebType.BANNER, WebType.HOT_DESC -> mBinding.webView.loadUrl(url ?: "")
            // A null base URL and history URL are passed, so the page has no address of its own;
            // the user's appEName is also passed to the HTML builder.
            WebType.DEFAULT -> mBinding.webView.loadDataWithBaseURL(
                null, ImageSpanUtils.examGuideImg(url ?: "", user?.appEName ?: ""),
                "text/html", "utf-8", null
            )
            else -> mBinding.webView.loadUrl(pageUrl(type))
        }
    }

    /**
     * Read again on every use; with no user, pageUrl sends "" and 0.
     */
    private val user get() = UserManager.getInstance().userInfo

    /** The server's page for [type], for the current user and the cptID extra. */
    private fun pageUrl(type: WebType): String =
        Uri.parse(UserApi.webBaseUrl + type.name.lowercase()).buildUpon()
            .appendQueryParameter("appEName", user?.appEName ?: "")
            .appendQueryParameter("userID", (user?.userID ?: 0).toString())
            .appendQueryParameter("guid", user?.guid ?: "")
            .appendQueryParameter("cptID", intent.getIntExtra("cptID", 0).toString())
            .build().toString()

    /**
     * When there is no page history, this falls through to the base class, which leaves the
     * screen.
     */
    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) mBinding.webView.goBack() else super.onBackPressed()
    }

    companion object {
        /**
         * Maps page types to titles; these are used only when no title extra is passed.
         */
        private val titles = mapOf(
            WebType.PROTOCOL to "用户协议",
            WebType.PRIVACY_POLICY to "隐私政策",
            WebType.RECHARGE_AGREEMENT to "充值协议",
            WebType.EXAM_FREE to "免费试题",
            WebType.EXAM_CHAPTER to "章节练习",
            WebType.EXAM_EVALUATION to "综合测评",
            WebType.EXAM_LNZT to "历届真题",
            WebType.EXAM_MOCK to "模拟考试",
            WebType.EXAM_RANDOM to "随机测试",
            WebType.EXAM_ERROR to "错题本",
            WebType.EXAM_COLLECT to "收藏本",
            WebType.EXAM_NOTES to "笔记本",
            WebType.SECRET_QUESTION to "押题密卷",
            WebType.EXAM_VIDEO to "视频课程",
            WebType.INVITE_FRIEND to "邀请好友",
            WebType.MACHINE_DIALOGUE to "人机对话",
        )
    }
}
