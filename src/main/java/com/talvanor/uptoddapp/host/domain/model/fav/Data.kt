/*
 * Gson-mapped payload with a single message, used as FavResponse's data field.
 */
package com.talvanor.uptoddapp.host.domain.model.fav

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("message")
    val message: String = ""
)
