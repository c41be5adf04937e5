/*
 * One list of facts for the baby and one for the mother.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.fact

import com.google.gson.annotations.SerializedName

data class Facts(
    @SerializedName("baby")
    val baby: List<Fact>,
    @SerializedName("mother")
    val mother: List<Fact>
)
