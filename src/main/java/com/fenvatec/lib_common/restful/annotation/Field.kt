package com.fenvatec.lib_common.restful.annotation

/**
 * One form field: the argument's toString() is sent under [value]. A null argument is left out.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Field(val value: String)
