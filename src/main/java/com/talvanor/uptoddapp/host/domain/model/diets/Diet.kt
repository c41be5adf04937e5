package com.talvanor.uptoddapp.host.domain.model.diets

import com.google.gson.annotations.SerializedName

/**
 * One meal of the timeline: when (time) and what (name).
 */
data class Diet(
    @SerializedName("name")
    val name: String,
    @SerializedName("time")
    val time: String
)
