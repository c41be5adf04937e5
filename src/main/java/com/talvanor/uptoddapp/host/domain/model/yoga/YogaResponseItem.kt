/*
 * Gson fills one yoga entry and its nested steps from JSON, and @Parcelize makes the item
 * Parcelable, steps included.
 */
package com.talvanor.uptoddapp.host.domain.model.yoga

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * isLiked is the only mutable field and may be null, and id falls back to 0 when Kotlin code omits
 * it.
 */
@Parcelize
data class YogaResponseItem(
	@SerializedName("id") val id: Int = 0,
	@SerializedName("description") val description: String,
	@SerializedName("image") val image: String,
	@SerializedName("isLiked") var isLiked: Int?,
	@SerializedName("steps") val steps: List<Step>,
	@SerializedName("title") val title: String
):Parcelable
