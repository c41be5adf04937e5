/*
 * Gson-mapped inner payload listing a user's previous chats alongside the userId string.
 */
package com.talvanor.uptoddapp.host.domain.model.chats.previous

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("previousChats")
    val previousChats: List<PreviousChat>,
    @SerializedName("userId")
    val userId: String
)
