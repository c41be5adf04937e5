/*
 * Holds one state entry from that array, with each field bound to its JSON key through
 * SerializedName.
 */
package com.talvanor.uptoddapp.host.domain.model.countries.states

import com.google.gson.annotations.SerializedName

data class StateListItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("iso2")
    val iso2: String,
    @SerializedName("name")
    val name: String
)
