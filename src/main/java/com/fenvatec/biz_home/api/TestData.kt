package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

/**
 * childs holds more TestData, so one value can nest to any depth; data class equality compares the
 * whole subtree.
 */
data class TestData(
	@SerializedName("IsVip") val isVip: Boolean,
	@SerializedName("DoneNum") val doneNum: Int,
	@SerializedName("ID") val id: Int,
	@SerializedName("Name") val name: String,
	@SerializedName("TestNum") val testNum: Int,
	@SerializedName("RightCount") val rightCount: Int,
	@SerializedName("ErrorCount") val errorCount: Int,
	val isLast: Boolean,
	@SerializedName("Childs") val childs: List<TestData>
)
