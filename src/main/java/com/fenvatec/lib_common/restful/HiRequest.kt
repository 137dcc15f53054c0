package com.fenvatec.lib_common.restful

import java.lang.reflect.Type

/**
 * Everything needed to send one call, built by [HiRestful] from an API method and its arguments.
 */
open class HiRequest {
    /** [POST]: HiRestful sends every call as a form POST. */
    var httpMethod: Int = POST
    var headers: MutableMap<String, String>? = null
    var parameters: MutableMap<String, String>? = null
    /** The base address, ending with '/'. */
    var domainUrl: String? = null
    /** The path from the method's annotation, for example "home/menuList". */
    var relativeUrl: String? = null
    /** The X of the method's HiCall<X>, used to convert the reply's data. */
    var returnType: Type? = null

    fun endPointUrl(): String {
        val domain = domainUrl ?: ""
        val relative = relativeUrl ?: ""
        if (relative.startsWith("http://") || relative.startsWith("https://")) return relative
        return when {
            domain.endsWith("/") && relative.startsWith("/") -> domain + relative.substring(1)
            domain.isEmpty() || domain.endsWith("/") || relative.startsWith("/") -> domain + relative
            else -> "$domain/$relative"
        }
    }

    fun addParameters(name: String, value: String) {
        val map = parameters ?: LinkedHashMap<String, String>().also { parameters = it }
        map[name] = value
    }

    override fun toString(): String =
        "HiRequest(${if (httpMethod == GET) "GET" else "POST"} ${endPointUrl()})"

    companion object {
        const val GET = 0
        const val POST = 1
    }
}
