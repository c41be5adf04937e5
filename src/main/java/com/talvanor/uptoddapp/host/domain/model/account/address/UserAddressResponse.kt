/*
 * Wraps the address reply; its data holds userAddress, null until the user saves one.
 */
package com.talvanor.uptoddapp.host.domain.model.account.address

import com.google.gson.annotations.SerializedName

data class UserAddressResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
