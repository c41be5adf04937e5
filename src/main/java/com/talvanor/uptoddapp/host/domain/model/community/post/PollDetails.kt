/*
 * Holds a post's poll as Gson decodes it, and turns its expiry string into a device-local Joda
 * DateTime.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.community.post.viewpoll.Option

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class PollDetails(
    @SerializedName("expiresAt")
    val expiresAt: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("isExpired")
    val isExpired: Int?,
    @SerializedName("markedOption")
    val markedOption: String?,
    @SerializedName("options")
    val options: List<Option>?,
    @SerializedName("title")
    val title: String?) {
    /**
     * Parses expiresAt as ISO-8601, then keeps that instant but expresses it in the device's
     * default zone. A null or malformed expiresAt makes parsing throw.
     */
    fun convertToDateTime(): DateTime {
        val dateTime = DateTime.parse(expiresAt)
            .withZone(DateTimeZone.getDefault())
        return dateTime
    }
}
