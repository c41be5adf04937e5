/*
 * Gson-mapped tag with a required name and an image of unspecified, nullable type.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.diet

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("image")
    val image: Any?,
    @SerializedName("name")
    val name: String
)
