/*
 * Gson request body sending a list of toy ids under toyIds.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem.selectedToy

import com.google.gson.annotations.SerializedName

data class SelectedToyRequest(
    @SerializedName("toyIds")
    val toyIds: List<String>
)
