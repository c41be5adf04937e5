/*
 * Diet completion counter, parcelable so it can travel in Android Bundles; completed is mutable
 * while total stays fixed.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.diet

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Status(
    @SerializedName("completed")
    var completed: Int,
    @SerializedName("total")
    val total: Int
) : Parcelable
