/*
 * Book-a-call reply; data may be null, while message and status are declared non-null.
 */
package com.talvanor.uptoddapp.host.domain.model.bookacall

import com.google.gson.annotations.SerializedName

data class BookACallResponse(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
