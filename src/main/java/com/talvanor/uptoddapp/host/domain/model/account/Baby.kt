/*
 * Gson-mapped baby summary with id, optional image and name, Parcelable so it can travel in a
 * Bundle.
 */
package com.talvanor.uptoddapp.host.domain.model.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Baby(
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("name")
    val name: String
) : Parcelable
