/*
 * Gson-mapped child profile with string id, name, gender and age in months; Parcelize lets it pass
 * through Bundles and Intents.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Baby(
    @SerializedName("ageInMonths")
    val ageInMonths: Int,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
): Parcelable
