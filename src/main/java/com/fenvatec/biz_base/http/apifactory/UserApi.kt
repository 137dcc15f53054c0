package com.fenvatec.biz_base.http.apifactory

import com.fenvatec.biz_base.http.BizHttpInterceptor
import com.fenvatec.biz_base.http.HttpCodeInterceptor
import com.fenvatec.biz_base.http.RetrofitCallFactory
import com.fenvatec.lib_common.restful.HiRestful

/**
 * Shared client for the user service, built on first access.
 */
object UserApi {

    /**
     * The system property that points the app at another server (the stand-in in stubs/server,
     * for example "http://127.0.0.1:8080/api/user/"). Read here only.
     */
    const val BASE_URL_PROPERTY = "api.base.url"

    /**
     * Keep the trailing slash; relative endpoint paths resolve under it. The placeholder address
     * is used when the property is not set.
     */
    private val baseUrl: String =
        System.getProperty(BASE_URL_PROPERTY, "https://api.exam-service.example/api/user/")!!
            .let { if (it.endsWith("/")) it else "$it/" }
    /** The server's web pages (WebViewActivity), on the same host as [baseUrl]. */
    @JvmStatic
    val webBaseUrl: String = java.net.URL(baseUrl).let { "${it.protocol}://${it.authority}/h5/" }

    private val hiRestful: HiRestful = HiRestful(
        baseUrl = baseUrl,
        factory = RetrofitCallFactory(baseUrl)
    )

    /**
     * Every service from create shares these two interceptors.
     */
    init {
        hiRestful.addInterceptor(BizHttpInterceptor())
        hiRestful.addInterceptor(HttpCodeInterceptor())
    }

    @JvmStatic
    fun <T> create(service: Class<T>): T = hiRestful.create(service)
}
