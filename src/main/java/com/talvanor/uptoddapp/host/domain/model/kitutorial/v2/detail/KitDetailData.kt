/*
 * Wraps the kitActivity object found inside the response's data field.
 */
package com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.detail

import com.google.gson.annotations.SerializedName

data class KitDetailData(
    @SerializedName("kitActivity") val kitActivity: KitActivity?
)
