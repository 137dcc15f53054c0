/*
 * Pairs a menu name with its child video entries and is Java-serializable.
 */
package com.fenvatec.biz_base.entity

import java.io.Serializable

data class SprintVideoList(val child: List<SprintVideoChild>,
                           val menuName: String): Serializable
