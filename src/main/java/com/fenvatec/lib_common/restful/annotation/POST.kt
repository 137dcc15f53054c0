package com.fenvatec.lib_common.restful.annotation

/**
 * Marks an API method as a form POST; [value] is the path relative to the base address, for
 * example `@POST("login")`.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class POST(val value: String)
