/*
 * Baby profile reply: data holds the profile; message and status may be absent.
 */
package com.talvanor.uptoddapp.host.domain.model.account.baby

import com.google.gson.annotations.SerializedName

data class BabyInformationResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
