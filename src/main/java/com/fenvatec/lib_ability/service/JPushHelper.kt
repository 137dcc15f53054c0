/*
 * Keeps the user's purchase and daily-task state in memory and sends it to JPush as one set of
 * tags. Each setter overwrites its own part of that state, then rebuilds the whole set through
 * getTag and replaces the device's tags with it. Because the set is rebuilt from the fields every
 * time, state from earlier calls is kept only while those fields still hold it. init is meant to
 * run before the tag and push-control calls.
 */
package com.fenvatec.lib_ability.service

import android.app.Application
import android.content.Context
import cn.jpush.android.api.JPushInterface

object JPushHelper {
    /**
     * An empty string means "not set": getTag leaves empty fields out, and every status field is
     * empty until one of the setters runs.
     */
    private var buyStatus = ""
    /**
     * This stays null until setVnName runs. It keeps the caller's own list, so later changes to
     * that list show up in the next tag set.
     */
    private var buyClass: MutableList<String>? = null
    private var taskStatus = ""
    private var chapterTaskStatus = ""
    private var mockTaskStatus = ""
    private var videoTaskStatus = ""


    /**
     * 打开极光调试
     * @param isEnable 是否开启
     */
    fun setDebugEnable(isEnable: Boolean) {
        //极光推送 日志开关
        JPushInterface.setDebugMode(isEnable)
    }

    /**
     * 极光初始化
     * @param application 上下文
     */
    fun init(application: Application) {
        JPushInterface.init(application)
    }

    /**
     * 设置当前用户未购标签
     */
    fun setNotBuy(context: Context) {
        //设置用户状态
        buyStatus = "未购"
        // buyClass is left as it is here, so class tags set earlier are still sent next to 未购.
        taskStatus = "每日任务未完成"
        chapterTaskStatus = "做题未完成"
        mockTaskStatus = "模拟考试未完成"
        videoTaskStatus = "视频观看未完成"
        JPushInterface.setTags(context, 1, getTag())
    }

    /**
     * 设置每日任务状态
     */
    fun setTaskStatus(
        context: Context,
        chapterTaskFinish: Boolean,
        mockTaskFinish: Boolean,
        videoTaskFinish: Boolean
    ) {
        //设置用户状态
        taskStatus = "每日任务" + if (chapterTaskFinish && mockTaskFinish && videoTaskFinish) {
            "完成"
        } else {
            "未完成"
        }
        chapterTaskStatus = "做题" + if (chapterTaskFinish) {
            "完成"
        } else {
            "未完成"
        }
        mockTaskStatus = "模拟考试" + if (mockTaskFinish) {
            "完成"
        } else {
            "未完成"
        }
        // The video flag is tested negated, but it gives the same wording as the other flags.
        videoTaskStatus = "视频观看" + if (!videoTaskFinish) {
            "未完成"
        } else {
            "完成"
        }
        // Worked example: with (true, false, true) the tags are 每日任务未完成, 做题完成, 模拟考试未完成 and 视频观看完成,
        // plus any buy tags.
        JPushInterface.setTags(context, 1, getTag())
    }

    /**
     * 设置已购类型
     * @param vnName 类型
     */
    fun setVnName(context: Context, vnName: MutableList<String>) {
        buyStatus = "已购"
        buyClass = vnName
        JPushInterface.setTags(context, 1, getTag())
    }

    /**
     * 获取标签
     */
    private fun getTag(): Set<String> {
        // A HashSet drops duplicates, so a class name that equals a status string is sent only
        // once.
        val set = HashSet<String>()
        if (buyStatus.isNotEmpty()) {
            set.add(buyStatus)
        }
        if (!buyClass.isNullOrEmpty()) {
            for (tag in buyClass!!) {
                set.add(tag)
            }
        }
        if (taskStatus.isNotEmpty()) {
            set.add(taskStatus)
        }
        if (chapterTaskStatus.isNotEmpty()) {
            set.add(chapterTaskStatus)
        }
        if (mockTaskStatus.isNotEmpty()) {
            set.add(mockTaskStatus)
        }
        if (videoTaskStatus.isNotEmpty()) {
            set.add(videoTaskStatus)
        }
        // JPush removes the tags it does not accept, so the returned set can be smaller than the
        // one built here.
        return JPushInterface.filterValidTags(set)
    }

    /**
     * 停止推送
     */
    fun stopPush(context: Context) {
        JPushInterface.stopPush(context)
    }

    /**
     * 恢复推送
     */
    fun resumePush(context: Context) {
        JPushInterface.resumePush(context)
    }

    /**
     * 是否停止推送
     */
    fun isStop(context: Context): Boolean {
        return JPushInterface.isPushStopped(context)
    }
}
