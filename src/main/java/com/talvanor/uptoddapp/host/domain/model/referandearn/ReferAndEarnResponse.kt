/*
 * Refer-and-earn reply; @Parcelize generates its Parcel code, so every nested type, such as Data,
 * must be Parcelable too.
 */
package com.talvanor.uptoddapp.host.domain.model.referandearn

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferAndEarnResponse(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
) : Parcelable
