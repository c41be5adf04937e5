package com.talvanor.uptoddapp.host.domain.model.community.user

import com.google.gson.annotations.SerializedName

/**
 * A community profile, as the profile call returns it.
 */
data class UserInfoRequestBody(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
