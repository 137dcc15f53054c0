/*
 * Builds proxy implementations of API interfaces and turns each method invocation into an unsent
 * call. The first invocation of a method parses its annotations into a MethodParser, which is
 * cached per Method. Every invocation then fills a fresh HiRequest and wraps it in an
 * InterceptedCall. Nothing is sent until enqueue: the request-period interceptors run, the
 * factory's call is enqueued, and on success the response-period interceptors run before the
 * caller's callback. The interceptor list and the parser cache are concurrent collections, so they
 * may be used from several threads.
 */
package com.fenvatec.lib_common.restful

import com.fenvatec.lib_common.restful.annotation.Field
import com.fenvatec.lib_common.restful.annotation.FieldMap
import com.fenvatec.lib_common.restful.annotation.POST
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Turns an API interface (methods annotated with @POST, arguments with @Field / @FieldMap,
 * returning HiCall<X>) into calls sent through [factory]. Interceptors run before each call is
 * sent and again, in the order added, when its reply arrives; the transport delivers replies on
 * the main thread.
 */
class HiRestful(private val baseUrl: String, private val factory: HiCall.Factory) {

    /**
     * A copy-on-write list lets addInterceptor run while a call is looping over it; that loop
     * keeps seeing the list as it was when the loop began.
     */
    private val interceptors: MutableList<HiInterceptor> = CopyOnWriteArrayList()
    /**
     * getOrPut on a concurrent map may build two parsers under a race, but only one is kept, and
     * both would be equal anyway.
     */
    private val methodCache = ConcurrentHashMap<Method, MethodParser>()

    fun addInterceptor(interceptor: HiInterceptor) {
        interceptors.add(interceptor)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> create(service: Class<T>): T {
        // Proxy.newProxyInstance accepts only interfaces; checking here gives a clearer message.
        require(service.isInterface) { "${service.name} must be an interface" }
        val handler = InvocationHandler { proxy, method, args ->
            if (method.declaringClass == Any::class.java) {
                // Methods inherited from Any are answered here, so the proxy can be logged or kept
                // in collections without being parsed as an API method; equality is identity.
                return@InvocationHandler when (method.name) {
                    "equals" -> proxy === args?.getOrNull(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> "HiRestful proxy for ${service.name}"
                }
            }
            // A malformed API method throws IllegalStateException here, at its first invocation,
            // not in create.
            val parser = methodCache.getOrPut(method) { MethodParser(method) }
            // A new request per invocation, so two calls never share a parameter map.
            InterceptedCall<Any?>(parser.newRequest(baseUrl, args))
        }
        return Proxy.newProxyInstance(service.classLoader, arrayOf<Class<*>>(service), handler) as T
    }

    /**
     * Interceptors run in the order added; the first one that returns true ends this period for
     * the rest.
     */
    private fun runInterceptors(request: HiRequest, response: HiResponse<*>?) {
        val chain = PeriodChain(request, response)
        for (interceptor in interceptors) {
            if (interceptor.intercept(chain)) break
        }
    }

    private class PeriodChain(
        private val request: HiRequest,
        private val response: HiResponse<*>?
    ) : HiInterceptor.Chain {
        /**
         * The period is told by the null response alone, which is why the request period passes
         * null.
         */
        override fun isRequestPeriod(): Boolean = response == null
        override fun request(): HiRequest = request
        override fun response(): HiResponse<*>? = response
    }

    /**
     * Wraps the transport call with the interceptors of both periods.
     */
    private inner class InterceptedCall<T>(private val request: HiRequest) : HiCall<T> {

        @Suppress("UNCHECKED_CAST")
        override fun enqueue(callback: HiCallback<in T>) {
            val target = callback as HiCallback<T>
            // Runs on the enqueue thread before newCall, and on the same request object, so an
            // interceptor's changes to headers or parameters are in the request that is sent.
            runInterceptors(request, null)
            (factory.newCall(request) as HiCall<T>).enqueue(object : HiCallback<T> {
                override fun onSuccess(response: HiResponse<T>) {
                    // A true result here stops only the remaining interceptors; the caller's
                    // onSuccess still runs.
                    runInterceptors(request, response)
                    target.onSuccess(response)
                }

                override fun onFailed(t: Throwable) {
                    // Failures skip the response period, so interceptors never see network or
                    // conversion errors.
                    target.onFailed(t)
                }
            })
        }
    }

    /**
     * Reads one API method's annotations once; [newRequest] fills a request per invocation.
     */
    private class MethodParser(private val method: Method) {
        private val relativeUrl: String
        private val returnType: Type
        /** Per argument: the form field name, or null for a @FieldMap argument. */
        private val fieldNames: Array<String?>

        init {
            val post = method.getAnnotation(POST::class.java)
                ?: throw IllegalStateException("${describe()} has no @POST annotation")
            relativeUrl = post.value

            // The raw class must be HiCall itself; a subtype of HiCall is rejected.
            if (method.returnType != HiCall::class.java) {
                throw IllegalStateException("${describe()} must return HiCall<X>")
            }
            val generic = method.genericReturnType
            // HiCall<List<Menu>> gives List<Menu>; a wildcard such as HiCall<? extends Menu> gives
            // its upper bound Menu; a raw HiCall gives Any.
            returnType = if (generic is ParameterizedType) {
                when (val arg = generic.actualTypeArguments[0]) {
                    is WildcardType -> arg.upperBounds[0]
                    else -> arg
                }
            } else {
                Any::class.java
            }

            fieldNames = Array(method.parameterAnnotations.size) { index ->
                val annotations = method.parameterAnnotations[index]
                // If an argument carries both annotations, @Field wins.
                val field = annotations.filterIsInstance<Field>().firstOrNull()
                when {
                    field != null -> field.value
                    annotations.any { it is FieldMap } -> null
                    else -> throw IllegalStateException(
                        "${describe()}: argument ${index + 1} has neither @Field nor @FieldMap"
                    )
                }
            }
        }

        /**
         * args is null when the method takes no arguments, which the getOrNull call below allows
         * for.
         */
        fun newRequest(baseUrl: String, args: Array<out Any?>?): HiRequest {
            val request = HiRequest()
            request.httpMethod = HiRequest.POST
            request.domainUrl = baseUrl
            request.relativeUrl = relativeUrl
            request.returnType = returnType
            // A fresh map, so the request's parameters are non-null even with no arguments.
            request.parameters = LinkedHashMap()
            fieldNames.forEachIndexed { index, name ->
                val arg = args?.getOrNull(index) ?: return@forEachIndexed // a null value is not sent
                if (name != null) {
                    request.addParameters(name, arg.toString())
                } else {
                    // Entries go into the LinkedHashMap in the map's order, and a repeated name
                    // overwrites: @Field("id") 5 followed by a @FieldMap holding id=7 sends id=7.
                    val map = arg as? Map<*, *>
                        ?: throw IllegalArgumentException("${describe()}: @FieldMap argument must be a Map")
                    for ((key, value) in map) {
                        if (key != null && value != null) request.addParameters(key.toString(), value.toString())
                    }
                }
            }
            return request
        }

        /**
         * Names the method in error messages, for example "ApiService.login".
         */
        private fun describe() = "${method.declaringClass.simpleName}.${method.name}"
    }
}
