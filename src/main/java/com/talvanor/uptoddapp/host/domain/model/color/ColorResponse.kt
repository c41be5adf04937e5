package com.talvanor.uptoddapp.host.domain.model.color

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the response that carries the list of colors.
 */
data class ColorResponse(

    // Matches the "data" array in the API response.
    @SerializedName("data")
    val data: List<Data>,

    // Matches the "message" field.
    @SerializedName("message")
    val message: String,

    // Matches the "status" field.
    @SerializedName("status")
    val status: String
)
