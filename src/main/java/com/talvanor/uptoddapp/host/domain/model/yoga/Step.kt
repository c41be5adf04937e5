/*
 * Gson fills one step's title, description and nullable image from JSON, and @Parcelize generates
 * its Parcelable code.
 */
package com.talvanor.uptoddapp.host.domain.model.yoga

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Step(
	@SerializedName("description") val description: String,
	@SerializedName("image") val image: String?,
	@SerializedName("title") val title: String
):Parcelable
