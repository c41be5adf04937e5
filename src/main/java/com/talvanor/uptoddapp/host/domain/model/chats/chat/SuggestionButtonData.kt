/*
 * Describes one suggestion button: its feature value and the JSON title, stored in the tittle
 * property.
 */
package com.talvanor.uptoddapp.host.domain.model.chats.chat

import com.google.gson.annotations.SerializedName

data class SuggestionButtonData(
    @SerializedName("feature")
    val feature: String,
    @SerializedName("title")
    val tittle: String
)
