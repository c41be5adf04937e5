/*
 * Notifications reply; data, message and status are all declared non-null, unlike most replies
 * here.
 */
package com.talvanor.uptoddapp.host.domain.model.notfication

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
