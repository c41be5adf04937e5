package com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.update

import com.google.gson.annotations.SerializedName

/**
 * Body that changes only the parent's Instagram handle.
 */
data class UpdateInstaHandle(
    @SerializedName("instagram")
    val instagram: String
)
