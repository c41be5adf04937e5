/*
 * Gson-mapped titled group of notifications.
 */
package com.talvanor.uptoddapp.host.domain.model.notfication

import com.google.gson.annotations.SerializedName

/**
 * Unlike Data, the list here is read from the singular key "notification".
 */
data class NotificationDataSource(
    @SerializedName("notification")
    val notifiactions: List<Notifiaction>,
    @SerializedName("title")
    val title: String
)
