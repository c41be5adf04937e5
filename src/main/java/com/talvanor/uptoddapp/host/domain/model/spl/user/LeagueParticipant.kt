/*
 * Describes one league entrant read by Gson: the JSON key userId fills userID, and userID and
 * profileImage may be null.
 */
package com.talvanor.uptoddapp.host.domain.model.spl.user

import com.google.gson.annotations.SerializedName

data class LeagueParticipant(
    @SerializedName("coins")
    val coins: Int,
    @SerializedName("mobileCode")
    val mobileCode: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("userId")
    val userID: String?,
    @SerializedName("profileImage")
    val profileImage: String?
)
