package com.fenvatec.biz_home.api

import com.google.gson.reflect.TypeToken

/**
 * 口语视频做题记录章节列表解析类
 */
class VarySpeakVideoHistorySpeakListType: TypeToken<List<SpeakPointMo>>()
