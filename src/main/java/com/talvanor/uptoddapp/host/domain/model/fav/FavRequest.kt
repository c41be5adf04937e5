/*
 * Gson-serialized pair of a feature string and an integer item id.
 */
package com.talvanor.uptoddapp.host.domain.model.fav

import com.google.gson.annotations.SerializedName

data class FavRequest(
    @SerializedName("feature")
    val feature: String,
    @SerializedName("itemId")
    val itemId: Int
)
