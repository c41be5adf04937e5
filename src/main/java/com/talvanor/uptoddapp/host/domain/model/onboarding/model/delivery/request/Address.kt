/*
 * Gson writes and reads this body under the @SerializedName keys, so the JSON keys never follow
 * the Kotlin property names.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.request

import com.google.gson.annotations.SerializedName

/**
 * The delivery address sent with a kit order. It is built with the form's names (pinCode, state,
 * phoneNumber ...) and read back under the server's keys (postalCode, stateProvince, phone ...).
 */
data class Address(
    @SerializedName("addressId")
    val addressId: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("mobileCode")
    val countryCode: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone")
    val phoneNumber: String,
    @SerializedName("alternativePhone")
    val alternatePhoneNumber: String,
    @SerializedName("postalCode")
    val pinCode: String,
    @SerializedName("stateProvince")
    val state: String,
    @SerializedName("streetAddress")
    val streetAddress: String,
    @SerializedName("instagram")
    val instagramHandle: String?
) {
    /**
     * These getters have no backing fields, so Gson neither writes nor reads them. Each one only
     * returns a constructor value under the server's name; for example, postalCode returns pinCode
     * and stateProvince returns state.
     */
    val mobileCode: String get() = countryCode
    val phone: String get() = phoneNumber
    val alternativePhone: String get() = alternatePhoneNumber
    val postalCode: String get() = pinCode
    val stateProvince: String get() = state
}
