package com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.update

import com.google.gson.annotations.SerializedName

/**
 * The parent's profile fields to update; a null field is left out of the request by Gson, so one
 * body can carry only what changed. name, phone, email and mobileCode are vars because they are
 * blanked before sending when unusable.
 */
data class UserDetailUpdate(
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("mobileCode")
    var mobileCode: String?,
    @SerializedName("instagram")
    val instagram: String?,
    @SerializedName("foodType")
    val foodType: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("prenatalMonth")
    val prenatalMonth: Int?,
    @SerializedName("prenatalFetalLength")
    val prenatalFetalLength: Double?,
    @SerializedName("bio")
    val bio: String? = null,
    @SerializedName("country")
    val countryCode: String
)
