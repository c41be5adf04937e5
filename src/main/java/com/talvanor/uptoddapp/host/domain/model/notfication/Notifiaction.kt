/*
 * Gson-mapped record of one notification as it arrives in JSON.
 */
package com.talvanor.uptoddapp.host.domain.model.notfication

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "createdAt" fills date as raw text; feature and itemId may be null, and itemId
 * takes whatever JSON type arrives.
 */
data class Notifiaction(
    @SerializedName("body")
    val body: String,
    @SerializedName("feature")
    val feature: String?,
    @SerializedName("id")
    val id: Long,
    @SerializedName("isViewed")
    val isViewed: Boolean,
    @SerializedName("itemId")
    val itemId: Any?,
    @SerializedName("notificationId")
    val notificationId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("createdAt")
    val date: String,
    @SerializedName("userId")
    val userId: String
)
