/*
 * Holds one subscription record as Gson maps it from JSON by the SerializedName keys, including
 * the capitalised "Product". The dates stay as unparsed strings and status as a raw Int.
 */
package com.talvanor.uptoddapp.host.domain.model.account

import com.google.gson.annotations.SerializedName

data class SubscriptionDetails (
        @SerializedName("appAccessEndDate")
        val appAccessEndDate: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("personalisationEndDate")
        val personalisationEndDate: String,
        @SerializedName("Product")
    val product: Product,
    @SerializedName("programStartDate")
    val programStartDate: String,
    @SerializedName("status")
    val status: Int
)
