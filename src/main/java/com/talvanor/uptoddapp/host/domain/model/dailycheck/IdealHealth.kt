/*
 * Holds height and weight, both decoded by Gson as JSON strings rather than numbers.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck

import com.google.gson.annotations.SerializedName

data class IdealHealth(
    @SerializedName("height")
    val height: String,
    @SerializedName("weight")
    val weight: String
)
