package com.talvanor.uptoddapp.host.domain.model.freediets.fact

import com.google.gson.annotations.SerializedName

/**
 * The diet facts: what to do and what not to do, each for the baby and for the mother.
 */
data class Data(
    @SerializedName("donts")
    val donts: Facts,
    @SerializedName("dos")
    val dos: Facts
)
