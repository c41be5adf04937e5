/*
 * Gson-parsed reply pairing a CreatePasswordData payload with status and message strings, declared
 * non-null here.
 */
package com.talvanor.uptoddapp.host.domain.model.login

import com.google.gson.annotations.SerializedName

data class CreateNewPasswordResponse(
    @SerializedName("data")
    val data: CreatePasswordData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
