package com.fenvatec.lib_common.restful.annotation

/**
 * A map of form fields: each entry is sent with its value's toString(). Null keys and null values
 * are left out.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class FieldMap
