/*
 * Gson-mapped product entry with an optional kit type, a kit count and a program type.
 */
package com.talvanor.uptoddapp.host.domain.model.account

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("kitType")
    val kitType: String?,
    @SerializedName("kits")
    val kits: Int,
    @SerializedName("programType")
    val programType: String
)
