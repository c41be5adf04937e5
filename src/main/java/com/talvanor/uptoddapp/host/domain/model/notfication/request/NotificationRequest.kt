/*
 * Gson-serialised body naming one notification by its string id, plus a viaNotification flag.
 */
package com.talvanor.uptoddapp.host.domain.model.notfication.request

import com.google.gson.annotations.SerializedName

data class NotificationRequest(
    @SerializedName("notificationId")
    val notificationId: String,
    @SerializedName("viaNotification")
    val viaNotification: Boolean
)
