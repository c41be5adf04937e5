package com.talvanor.uptoddapp.host.domain.model.countries

import com.google.gson.annotations.SerializedName

/**
 * One country of the list; phonecode is the dialling code without the leading plus.
 */
data class CountryListItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("iso2")
    val iso2: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("phonecode")
    val phonecode: String
)
