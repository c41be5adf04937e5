/*
 * Carries one device identifier, read from or written to JSON key uniqueDeviceId.
 */
package com.talvanor.uptoddapp.host.domain.model.account.logout.create

import com.google.gson.annotations.SerializedName

data class AccountResponseInfo(
    @SerializedName("uniqueDeviceId")
    val uniqueDeviceID: String,
)
