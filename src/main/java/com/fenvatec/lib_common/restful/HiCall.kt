package com.fenvatec.lib_common.restful

/**
 * One request to the server, returned by the methods of an API interface made by
 * [HiRestful.create].
 */
interface HiCall<T> {

    /**
     * Sends the request in the background; the callback runs on the main thread. The `in`
     * projection lets a `HiCallback<Any>` listen to any call.
     */
    fun enqueue(callback: HiCallback<in T>)

    /**
     * Performs the transport of a [HiRequest] (biz_base RetrofitCallFactory).
     */
    interface Factory {
        fun newCall(request: HiRequest): HiCall<*>
    }
}
