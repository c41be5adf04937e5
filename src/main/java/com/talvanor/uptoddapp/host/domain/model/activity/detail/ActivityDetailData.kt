/*
 * Holds one activity's details as Gson parses them from JSON and lets them pass between Android
 * components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so both must change together. Nullable Ints travel as a 0/1 flag
 * followed by the value, and the questions list travels as a count followed by each element.
 * CREATOR rebuilds instances through the parcel constructor.
 */
package com.talvanor.uptoddapp.host.domain.model.activity.detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.personalised.PersonalisedQuestionData
import kotlinx.parcelize.parcelableCreator

data class ActivityDetailData(
    @SerializedName("addedDate")
    val addedDate: String,
    @SerializedName("tag")
    val tag: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("importantMsg")
    val importantMsg: String,
    @SerializedName("introduction")
    val introduction: String?,
    @SerializedName("isCompleted")
    val isCompleted: Int,
    @SerializedName("isImportant")
    val isImportant: Int,
    @SerializedName("isLiked")
    val isLiked: Int?,
    @SerializedName("itemsRequired")
    val itemsRequired: String,
    @SerializedName("steps")
    val steps: String?,
    @SerializedName("tips")
    val tips: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("s3Video")
    val video: String?,
    @SerializedName("rating")
    val rating: Int?,
    @SerializedName("isAllowed")
    val isAllowed: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("questions")
    val question: List<PersonalisedQuestionData>,
): Parcelable {
    /**
     * Each read must match writeToParcel's order, because a single mismatch shifts every later
     * read. Reads for non-null strings use !!, so they throw if the parcel holds null at that
     * position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        // A leading 0/1 flag marks whether a nullable Int follows
        if (parcel.readInt() == 0) null else parcel.readInt(), // isLiked
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<PersonalisedQuestionData>(size).apply {
                for (i in 0 until size) {
                    // Reads size questions back-to-back with PersonalisedQuestionData's parcelize
                    // creator, matching how writeToParcel writes each element. For example, a size
                    // of 2 reads two questions.
                    add(parcelableCreator<PersonalisedQuestionData>().createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addedDate)
        parcel.writeString(tag)
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeString(importantMsg)
        parcel.writeString(introduction)
        parcel.writeInt(isCompleted)
        parcel.writeInt(isImportant)
        // An isLiked of 5 is written as 1 then 5. A null is written as a lone 0, which the
        // constructor turns back into null.
        if (isLiked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isLiked)
        }
        parcel.writeString(itemsRequired)
        parcel.writeString(steps)
        parcel.writeString(tips)
        parcel.writeString(title)
        parcel.writeString(video)
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rating)
        }
        parcel.writeInt(isAllowed)
        parcel.writeString(msg)
        // The count goes first so the constructor knows how many questions to read. An empty list
        // writes just 0.
        parcel.writeInt(question.size)
        for (i in 0 until question.size) {
            question[i].writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the CREATOR name. newArray returns an array of nulls for
     * the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ActivityDetailData> {
        override fun createFromParcel(parcel: Parcel): ActivityDetailData {
            return ActivityDetailData(parcel)
        }

        override fun newArray(size: Int): Array<ActivityDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
