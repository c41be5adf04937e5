/*
 * Summarises a program as Gson reads it from JSON. Each access duration is a bare number paired
 * with its own unit string, so app access spans appAccessDuration measured in appDurationUnit.
 */
package com.talvanor.uptoddapp.host.domain.model.programdetail

import com.google.gson.annotations.SerializedName

data class ProgramDetails(
    @SerializedName("appAccessDuration") val appAccessDuration: Int,
    @SerializedName("appDurationUnit") val appDurationUnit: String,
    @SerializedName("personalizedAccessDuration") val personalizedAccessDuration: Int,
    @SerializedName("personalizedDurationUnit") val personalizedDurationUnit: String,
    @SerializedName("programImage") val programImage: String,
    @SerializedName("programName") val programName: String,
    @SerializedName("totalKits") val totalKits: Int,
    @SerializedName("totalSets") val totalSets: Int
)
