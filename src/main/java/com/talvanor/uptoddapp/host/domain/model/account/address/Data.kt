package com.talvanor.uptoddapp.host.domain.model.account.address

import com.google.gson.annotations.SerializedName

/**
 * userAddress is null when the user has saved no address yet.
 */
data class Data(
    @SerializedName("userAddress")
    val userAddress: UserAddress?
)
