package com.talvanor.uptoddapp.host.domain.model.account.address

import com.google.gson.annotations.SerializedName

/**
 * The stored delivery address; any field may be missing in the reply.
 */
data class UserAddress(
    @SerializedName("id")
    val id: String?,
    @SerializedName("streetAddress")
    val streetAddress: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("stateProvince")
    val stateProvince: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("mobileCode")
    val mobileCode: String?,
    @SerializedName("alternativePhone")
    val alternativePhone: String?
)
