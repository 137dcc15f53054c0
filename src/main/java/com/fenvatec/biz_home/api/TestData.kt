package com.fenvatec.biz_home.api

/**
 * Childs holds more TestData, so one value can nest to any depth; data class equality compares the
 * whole subtree.
 */
data class TestData(
	val IsVip: Boolean,
	val DoneNum: Int,
	val ID: Int,
	val Name: String,
	val TestNum: Int,
	val RightCount: Int,
	val ErrorCount: Int,
	val isLast: Boolean,
	val Childs: List<TestData>
)
