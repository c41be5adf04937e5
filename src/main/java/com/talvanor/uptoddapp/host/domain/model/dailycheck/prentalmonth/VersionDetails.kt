/*
 * Android and iOS support values, kept as strings as Gson reads them from JSON.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth

import com.google.gson.annotations.SerializedName

data class VersionDetails(
    @SerializedName("androidSupported")
    val androidSupported: String,
    @SerializedName("iosSupported")
    val iosSupported: String
)
