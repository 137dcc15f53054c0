/*
 * Turns a raw JSON reply into a HiResponse: status becomes the code, msg is copied when present,
 * and data is parsed by Gson into the requested type on success or into a string map as errorData
 * otherwise. Text that is not a JSON object sets PARSE_ERROR with the exception message, and the
 * raw text is stored on every path.
 */
package com.fenvatec.biz_base.http

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.fenvatec.lib_common.restful.HiConvert
import com.fenvatec.lib_common.restful.HiResponse
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GsonConvert : HiConvert {
    private val gson: Gson = GsonBuilder().create()

    override fun <T> convert(rawData: String, dataType: Type): HiResponse<T> {
        val response = HiResponse<T>()
        try {
            val jsonObject = JSONObject(rawData)
            // optInt yields 0 when status is missing or not numeric.
            response.code = jsonObject.optInt("status")
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                if (TextUtils.equals(keys.next(), "msg")) {
                    response.msg = jsonObject.getString("msg")
                    break
                }
            }
            val dataValue = jsonObject.opt("data")
            // data 为 JSON 对象或数组时才交给 Gson 解析
            if (dataValue is JSONObject || dataValue is JSONArray) {
                if (response.successful()) {
                    // Whether data or errorData is filled depends only on successful(); the other
                    // one stays unset.
                    response.data = gson.fromJson<T>(dataValue.toString(), dataType)
                } else {
                    response.errorData = gson.fromJson<Map<String, String>>(dataValue.toString(), object : TypeToken<Map<String, String>>() {}.type)
                }
            } else { // String | Int | Boolean
                // Primitive data is cast unchecked; a missing data key or a JSON null gives null.
                @Suppress("UNCHECKED_CAST")
                response.data = dataValue.takeUnless { it == JSONObject.NULL } as T?
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            response.code = HiResponse.PARSE_ERROR
            response.msg = e.message
        }
        // Set after the try block so that parse failures still carry the text that
        // BizHttpInterceptor logs.
        response.rawData = rawData
        return response
    }
}
