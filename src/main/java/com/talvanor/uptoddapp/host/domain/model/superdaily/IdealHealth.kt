/*
 * Carries height and weight as strings, read by Gson under Data's idealHealth key.
 */
package com.talvanor.uptoddapp.host.domain.model.superdaily

import com.google.gson.annotations.SerializedName

data class IdealHealth(
    @SerializedName("height")
    val height: String,
    @SerializedName("weight")
    val weight: String
)
