/*
 * Holds the values sent to book a call, with Gson mapping each property to its JSON key; the
 * program property is written under programType.
 */
package com.talvanor.uptoddapp.host.domain.model.bookacall.submit

import com.google.gson.annotations.SerializedName

/**
 * Callers must pass email, name, phone, language and mobileCode; programType, source, utmSource
 * and utmMedium keep their defaults unless overridden.
 */
data class BookACallSubmitRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("mobileCode")
    val mobileCode: String,
    @SerializedName("programType")
    val program: String ="PREMIUM_PROGRAM",

    @SerializedName("source")
    val source: String = "Android",

    @SerializedName("utmSource")
    val utmSource: String = "application",

    @SerializedName("utmMedium")
    val utmMedium: String="application",

)
