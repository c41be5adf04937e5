package com.talvanor.uptoddapp.host.domain.model.milestone

import com.google.gson.annotations.SerializedName

/**
 * A baby the milestone tracker can be switched to.
 */
data class Baby(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
