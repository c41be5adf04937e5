/*
 * One answer choice for an Excellence question: the option text and its integer value.
 */
package com.talvanor.uptoddapp.host.domain.model.excellence.feedapi

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("option")
    val option: String?,
    @SerializedName("value")
    val value: Int?
)
