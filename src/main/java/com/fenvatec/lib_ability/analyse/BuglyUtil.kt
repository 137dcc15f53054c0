/*
 * Wraps the Bugly SDK: init starts crash reporting for the given app id and debug flag, and
 * checkUpdate starts Beta's upgrade check.
 */
package com.fenvatec.lib_ability.analyse

import android.app.Application

import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta

/**
 * 闪退日志收集框架
 * */
object BuglyUtil {
    fun init(application: Application,appId:String,isDebug: Boolean){
        Bugly.init(application,appId,isDebug)
    }

    fun checkUpdate(){
        Beta.checkUpgrade()
    }

}
