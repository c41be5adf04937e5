package com.talvanor.uptoddapp.host.domain.model.countries

import com.google.gson.annotations.SerializedName

/**
 * The country chosen for a phone code or address; built from a CountryListItem or read from the
 * country detail call.
 */
data class CountryDetail(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("iso2")
    val iso2: String,
    @SerializedName("phonecode")
    val phonecode: String
)
