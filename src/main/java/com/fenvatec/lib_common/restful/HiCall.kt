package com.fenvatec.lib_common.restful

import java.io.IOException

/**
 * One request to the server, returned by the methods of an API interface made by
 * [HiRestful.create].
 */
interface HiCall<T> {

    /**
     * Sends the request on the calling thread (not the main thread) and returns the reply.
     */
    @Throws(IOException::class)
    fun execute(): HiResponse<T>

    /**
     * Sends the request in the background; the callback runs on the main thread. The `out`
     * projection lets a `HiCallback<Nothing>` listen to any call.
     */
    fun enqueue(callback: HiCallback<out T>)

    /**
     * Performs the transport of a [HiRequest] (biz_base RetrofitCallFactory).
     */
    interface Factory {
        fun newCall(request: HiRequest): HiCall<*>
    }
}
