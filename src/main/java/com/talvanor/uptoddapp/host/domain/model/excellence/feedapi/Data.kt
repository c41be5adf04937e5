/*
 * Payload of the excellence feed: a nullable list whose Excellence entries may themselves be null.
 */
package com.talvanor.uptoddapp.host.domain.model.excellence.feedapi

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("excellence")
    val excellence: List<Excellence?>?
)
