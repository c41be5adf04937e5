/*
 * Gson-mapped kit payload: the list of kits plus the totalKits and totalSets counts from the same
 * response.
 */
package com.talvanor.uptoddapp.host.domain.model.kitinfo

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("kitInfo")
    val kitInfo: List<KitInfo>,
    @SerializedName("totalKits")
    val totalKits: Int,
    @SerializedName("totalSets")
    val totalSets: Int
)
