/*
 * Request body that Gson serializes into a dietIds list plus a timestamp string.
 */
package com.talvanor.uptoddapp.host.domain.model.markFeature.freediet

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.utils.DateClass

data class MarkFreeDietRequestBody(
    @SerializedName("dietIds")
    val dietIds: List<Int>,
    @SerializedName("timestamp")
    val timestamp: String = DateClass().getTimeFromZFormat(),
)
