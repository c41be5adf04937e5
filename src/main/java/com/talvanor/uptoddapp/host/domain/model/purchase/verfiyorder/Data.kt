/*
 * Payload of a payment check; credentials may be null.
 */
package com.talvanor.uptoddapp.host.domain.model.purchase.verfiyorder

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("credentials")
    val credentials: Credentials?
)
