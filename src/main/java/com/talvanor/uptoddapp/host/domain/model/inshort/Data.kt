/*
 * Holds one page of short articles; the list may be null.
 */
package com.talvanor.uptoddapp.host.domain.model.inshort

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("shorts")
    val shorts: List<Short>?
)
