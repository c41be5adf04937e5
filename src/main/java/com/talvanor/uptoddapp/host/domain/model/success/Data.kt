/*
 * A success payload that carries only an id, which may be null.
 */
package com.talvanor.uptoddapp.host.domain.model.success

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    val id: String?
)
