/*
 * A question with its options; Parcelize can write the List only because Option is Parcelable too.
 */
package com.talvanor.uptoddapp.host.domain.model.personalised

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalisedQuestionData(
    @SerializedName("options")
    val options: List<Option>,
    @SerializedName("question")
    val question: String
) : Parcelable
