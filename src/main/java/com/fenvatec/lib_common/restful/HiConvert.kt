package com.fenvatec.lib_common.restful

import java.lang.reflect.Type

/**
 * Turns the reply text into a [HiResponse] whose data has type [dataType].
 */
interface HiConvert {
    fun <T> convert(rawData: String, dataType: Type): HiResponse<T>
}
