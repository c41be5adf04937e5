/*
 * Holds height and weight as strings, exactly as they arrive in the JSON, with no numeric parsing.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.free

import com.google.gson.annotations.SerializedName

data class IdealHealth(
    @SerializedName("height")
    val height: String,
    @SerializedName("weight")
    val weight: String
)
