/*
 * Pairs a program's kit material list with its details inside a program reply's data field.
 */
package com.talvanor.uptoddapp.host.domain.model.programdetail

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("kitMaterial") val kitMaterial: List<KitMaterial>,
    @SerializedName("programDetails") val programDetails: ProgramDetails
)
