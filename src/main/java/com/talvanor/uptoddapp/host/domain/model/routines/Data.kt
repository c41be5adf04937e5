/*
 * Top-level routines payload parsed by Gson: a Progress summary of per-category counts, the
 * Routine list, and research and tutorial strings.
 */
package com.talvanor.uptoddapp.host.domain.model.routines

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("progress")
    val progress: Progress,
    @SerializedName("research")
    val research: String,
    @SerializedName("routines")
    val routines: List<Routine>,
    @SerializedName("s3Tutorial")
    val s3Tutorial: String,
    @SerializedName("tutorial")
    val tutorial: String
)
