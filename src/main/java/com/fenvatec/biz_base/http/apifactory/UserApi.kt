package com.fenvatec.biz_base.http.apifactory

import com.fenvatec.biz_base.http.BizHttpInterceptor
import com.fenvatec.biz_base.http.HttpCodeInterceptor
import com.fenvatec.biz_base.http.RetrofitCallFactory
import com.fenvatec.lib_common.restful.HiCall
import com.fenvatec.lib_common.restful.HiRestful

/**
 * Shared client for the user service, built on first access.
 */
object UserApi {

    /**
     * Keep the trailing slash; relative endpoint paths resolve under it.
     */
    private val baseUrl: String = "https://api.exam-service.example/api/user/"
    private val hiRestful: HiRestful = HiRestful(
        baseUrl = baseUrl,
        factory = RetrofitCallFactory(baseUrl) as HiCall.Factory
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
