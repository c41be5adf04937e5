/*
 * Gson-mapped pair naming a feature and item to share; both may be null.
 */
package com.talvanor.uptoddapp.host.domain.model.sharefeature

import com.google.gson.annotations.SerializedName

data class ShareFeature(
    @SerializedName("feature")
    val feature: String?,

    @SerializedName("itemId")
    val itemId: String?,
)
