package com.fenvatec.lib_common.restful

/**
 * The server's envelope once converted: [code] comes from "status", [msg] from "msg" and [data]
 * from "data" (see biz_base GsonConvert). [rawData] is the reply text as received; [errorData]
 * holds the data object of a failed reply as a string map.
 */
open class HiResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
    var rawData: String? = null
    var errorData: Map<String, String>? = null

    /**
     * The server speaks HTTP-like statuses: 200 is success, 201 "no data" and 401 "logged out"
     * are handled by HttpCodeInterceptor, and -1 marks a reply that was not JSON.
     */
    fun successful(): Boolean = code == SUCCESS

    override fun toString(): String = "HiResponse(code=$code, msg=$msg, data=$data)"

    companion object {
        const val SUCCESS = 200
        const val NO_DATA = 201
        const val UNAUTHORIZED = 401
        const val PARSE_ERROR = -1
    }
}
