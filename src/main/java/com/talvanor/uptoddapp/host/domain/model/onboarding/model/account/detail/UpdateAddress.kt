package com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.detail

import com.google.gson.annotations.SerializedName

/**
 * The user's delivery address as sent to update it; id is the stored address's id, empty for a
 * new one.
 */
data class UpdateAddress(
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("mobileCode")
    val mobileCode: String,
    @SerializedName("postalCode")
    val postalCode: String,
    @SerializedName("stateProvince")
    val stateProvince: String,
    @SerializedName("streetAddress")
    val streetAddress: String
)
