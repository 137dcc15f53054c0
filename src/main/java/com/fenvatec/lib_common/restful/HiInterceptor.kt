package com.fenvatec.lib_common.restful

/**
 * Sees every call twice: before it is sent (request period, [Chain.response] is null) and after
 * the reply arrived (response period, on the main thread). Returning true stops the remaining
 * interceptors of that period; the call itself goes on.
 */
interface HiInterceptor {

    fun intercept(chain: Chain): Boolean

    interface Chain {
        fun isRequestPeriod(): Boolean

        fun request(): HiRequest

        /**
         * Null in the request period.
         */
        fun response(): HiResponse<*>?
    }
}
