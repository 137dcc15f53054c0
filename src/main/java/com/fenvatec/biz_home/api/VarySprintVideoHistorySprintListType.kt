package com.fenvatec.biz_home.api

import com.google.gson.reflect.TypeToken

/**
 * 视频记录章节列表解析类
 */
class VarySprintVideoHistorySprintListType: TypeToken<List<SprintOldExamMo>>()
