/*
 * One answer choice, a query text with its query type, made Parcelable so it can travel in Android
 * bundles.
 */
package com.talvanor.uptoddapp.host.domain.model.personalised

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Option(
    @SerializedName("query")
    val query: String,
    @SerializedName("queryType")
    val queryType: String
) : Parcelable
