/*
 * One city of a state's list: its id and name.
 */
package com.talvanor.uptoddapp.host.domain.model.countries.city

import com.google.gson.annotations.SerializedName

data class CityItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
