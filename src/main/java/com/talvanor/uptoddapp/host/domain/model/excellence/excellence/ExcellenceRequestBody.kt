/*
 * Request body sending an integer status for one userExcellenceId; Gson by default omits either
 * field when null.
 */
package com.talvanor.uptoddapp.host.domain.model.excellence.excellence

import com.google.gson.annotations.SerializedName

data class ExcellenceRequestBody(
    @SerializedName("status")
    val status: Int?,
    @SerializedName("userExcellenceId")
    val userExcellenceId: Int?
)
