/*
 * Gson model of a session payload: optional progress, the recorded session list, an optional
 * s3Tutorial link and a tutorial string.
 */
package com.talvanor.uptoddapp.host.domain.model.session

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("progress")
    val progress: Progress?,
    @SerializedName("recordedSessions")
    val recordedSessions: List<RecordedSession>,
    @SerializedName("s3Tutorial")
    val s3Tutorial: String?,
    @SerializedName("tutorial")
    val tutorial: String
)
