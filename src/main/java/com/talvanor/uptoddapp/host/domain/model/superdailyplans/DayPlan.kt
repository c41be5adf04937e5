/*
 * Holds one day's plan item parsed by Gson and moves it through an Android Parcel, where CREATOR
 * rebuilds it. writeToParcel and the Parcel constructor must agree on field order, and each
 * nullable nested object and the rating is preceded by a 0/1 presence flag.
 */
package com.talvanor.uptoddapp.host.domain.model.superdailyplans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DayPlan(
    @SerializedName("ctaDetails")
    val ctaDetails: CtaDetails?,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isCompleted")
    var isCompleted: Boolean,
    @SerializedName("musicUrl")
    val musicUrl: String?,
    @SerializedName("quizDetails")
    val quizDetails: QuizDetails?,
    @SerializedName("rating")
    var rating: Int?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("video")
    val video: String
) : Parcelable {
    /**
     * Reads in writeToParcel's exact order. A 0 flag yields null, and any other value means the
     * nested object or rating follows. The !! on description, title and video throws if null was
     * written.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CtaDetails.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else QuizDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 1 before the nested CtaDetails tells the constructor to read it; a flag of 0
        // alone stands for null.
        if (ctaDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ctaDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        parcel.writeInt(id)
        // The Boolean is stored as an Int, 1 for true, because the constructor decodes it with !=
        // 0.
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeString(musicUrl)
        if (quizDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            quizDetails.writeToParcel(parcel, flags)
        }
        // The nullable Int needs its own flag: a rating of 4 is written as 1 followed by 4, and
        // null is written as just 0.
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rating!!)
        }
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(video)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DayPlan> {
        override fun createFromParcel(parcel: Parcel): DayPlan {
            return DayPlan(parcel)
        }

        override fun newArray(size: Int): Array<DayPlan?> {
            return arrayOfNulls(size)
        }
    }
}
