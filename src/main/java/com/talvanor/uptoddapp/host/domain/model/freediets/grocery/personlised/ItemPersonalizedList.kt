/*
 * Gson envelope of a personalised grocery response: the ingredient data plus raw message and
 * status strings.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.grocery.personlised

import com.google.gson.annotations.SerializedName

data class ItemPersonalizedList(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
