/*
 * Gson-mapped response holding a list of toy entries plus the server's message and status strings.
 */
package com.talvanor.uptoddapp.host.domain.model.toysuggestion

import com.google.gson.annotations.SerializedName

data class ToySuggestionResponse(
    @SerializedName("data")
    val data: List<ToysData>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
