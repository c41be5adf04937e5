package com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone

import com.google.gson.annotations.SerializedName

/**
 * The baby the milestone questions are about.
 */
data class BabyDetails(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
