/*
 * One do or don't, held as its description text alone.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.fact

import com.google.gson.annotations.SerializedName

data class Fact(
    @SerializedName("description")
    val description: String
)
