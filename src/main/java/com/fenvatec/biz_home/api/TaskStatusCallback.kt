/*
 * Reads the study-reminder task flags from a map response. It stores them in AppConfig and
 * forwards them to JPushHelper.
 */
package com.fenvatec.biz_home.api

import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.lib_ability.service.JPushHelper
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.AppContext
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 获取学习提醒任务完成情况请求回调
 */

class TaskStatusCallback: HiCallback<Any> {
    override fun onSuccess(response: HiResponse<Any>) {
        if (response.successful()) {
            val jsonMap = response.data as Map<*, *>?
            if (!jsonMap.isNullOrEmpty()) {
                // Each key must hold a Boolean. A missing key or a non-Boolean value makes the
                // cast throw, and the flags assigned before it stay changed.
                AppConfig.isChapterTask = jsonMap["cptTestIsSuc"] as Boolean
                AppConfig.isMockTask = jsonMap["mockTestIsSuc"] as Boolean
                AppConfig.isVideoTask = jsonMap["seeVideoIsSuc"] as Boolean
                // The same three values, read again from the map, are passed to JPushHelper with
                // the application context.
                JPushHelper.setTaskStatus(AppContext, jsonMap["cptTestIsSuc"] as Boolean,
                    jsonMap["mockTestIsSuc"] as Boolean, jsonMap["seeVideoIsSuc"] as Boolean)
            }
        } else {
            ToastUtils.center("${response.msg}")
        }
    }
}
