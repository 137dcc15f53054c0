/*
 * Holds a config title and a default simulation ID, which Gson reads from capitalized keys.
 */
package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName

data class DialogueMo(
    @SerializedName("ConfigTitle") val configTitle: String,
    @SerializedName("DefaultSimulationID") val defaultSimulationID: Int
)
