package com.fenvatec.biz_base.http

import android.os.Handler
import android.os.Looper
import com.fenvatec.lib_common.restful.HiCall
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiConvert
import com.fenvatec.lib_common.restful.HiRequest
import com.fenvatec.lib_common.restful.HiResponse
import java.lang.reflect.Type
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Sends HiRestful requests with Retrofit + OkHttp and converts each reply with [GsonConvert].
 * Replies and failures are delivered through [callbackExecutor], by default on the main thread:
 * HttpCodeInterceptor and the callbacks show toasts and dialogs.
 */
class RetrofitCallFactory @JvmOverloads constructor(
    baseUrl: String,
    callbackExecutor: Executor = MainThreadExecutor()
) : HiCall.Factory {

    private val convert: HiConvert = GsonConvert()
    private val apiService: ApiService

    init {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        apiService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            // Retrofit picks a main-thread executor only on a Dalvik VM; set it explicitly so
            // callbacks reach the main looper on every runtime (Robolectric included).
            .callbackExecutor(callbackExecutor)
            .build()
            .create(ApiService::class.java)
    }

    override fun newCall(request: HiRequest): HiCall<*> = RetrofitCall<Any?>(request)

    private inner class RetrofitCall<T>(private val request: HiRequest) : HiCall<T> {

        @Suppress("UNCHECKED_CAST")
        override fun enqueue(callback: HiCallback<in T>) {
            val target = callback as HiCallback<T>
            createRealCall(request).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val hiResponse: HiResponse<T> = try {
                        parseResponse(response, request)
                    } catch (e: Exception) { // for example data of an unexpected shape
                        target.onFailed(e)
                        return
                    }
                    target.onSuccess(hiResponse)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    target.onFailed(t)
                }
            })
        }
    }

    private fun createRealCall(request: HiRequest): Call<ResponseBody> {
        val url = request.endPointUrl()
        val headers: Map<String, String> = request.headers ?: emptyMap()
        val parameters: Map<String, String> = request.parameters ?: emptyMap()
        return apiService.post(url, headers, parameters)
    }

    /**
     * The envelope is read from the body whatever the HTTP status. A non-2xx reply without a
     * readable envelope gets the HTTP status as its code.
     */
    private fun <T> parseResponse(response: Response<ResponseBody>, request: HiRequest): HiResponse<T> {
        val rawData = (if (response.isSuccessful) response.body() else response.errorBody())
            ?.use { it.string() }
        val dataType: Type = request.returnType ?: Any::class.java
        val hiResponse: HiResponse<T> = if (rawData.isNullOrBlank()) {
            HiResponse<T>().apply {
                code = if (response.isSuccessful) HiResponse.PARSE_ERROR else response.code()
                msg = "empty reply (HTTP ${response.code()})"
                this.rawData = rawData
            }
        } else {
            convert.convert(rawData, dataType)
        }
        if (!response.isSuccessful && hiResponse.code == HiResponse.PARSE_ERROR) {
            hiResponse.code = response.code()
            hiResponse.msg = "HTTP ${response.code()} ${response.message()}"
        }
        return hiResponse
    }

    private class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    /**
     * One generic service: the full address comes from the request.
     */
    internal interface ApiService {
        @FormUrlEncoded
        @POST
        fun post(
            @Url url: String,
            @HeaderMap headers: Map<String, String>,
            @FieldMap(encoded = false) fields: Map<String, String>
        ): Call<ResponseBody>
    }
}
