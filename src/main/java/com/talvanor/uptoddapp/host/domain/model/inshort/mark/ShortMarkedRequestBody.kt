/*
 * Gson request body that sends shortIds under the JSON key contentIds, together with contentType.
 */
package com.talvanor.uptoddapp.host.domain.model.inshort.mark

import com.google.gson.annotations.SerializedName

data class ShortMarkedRequestBody(
    @SerializedName("contentIds") val shortIds: List<String>?,
    @SerializedName("contentType") val contentType: String?,
)
