/*
 * Gson-serialised onboarding body: baby entries under "babyDetails", plus food type and phone.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model

import com.google.gson.annotations.SerializedName

/**
 * mobileCode and phone have no default and may be null.
 */
data class BabyDetailsRequest(
    @SerializedName("babyDetails")
    val list:List<BabyInformation>,
    @SerializedName("foodType")
    var foodType: String ="",
    @SerializedName("mobileCode")
    var mobileCode: String?,
    @SerializedName("phone")
    var phone: String?
)
