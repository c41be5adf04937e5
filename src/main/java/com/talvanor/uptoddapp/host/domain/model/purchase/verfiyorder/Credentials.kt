package com.talvanor.uptoddapp.host.domain.model.purchase.verfiyorder

import com.google.gson.annotations.SerializedName

/**
 * The login the server made for a buyer who paid before having an account.
 */
data class Credentials(
    @SerializedName("email")
    val email: String?,
    @SerializedName("password")
    val password: String?
)
