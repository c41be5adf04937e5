/*
 * Carries one quiz result, read from JSON by Gson and sent between Android components as a
 * Parcelable; writeToParcel and Creator must keep the same field order because a Parcel stores no
 * names.
 */
package com.talvanor.uptoddapp.host.domain.model.superdailyplans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuizDetails(
    @SerializedName("id") val id: String,
    @SerializedName("isAttended") val isAttended: Boolean,
    @SerializedName("score") val score: Int,
    @SerializedName("total") val total: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Stored as an int, 1 for true; reading treats any nonzero value as true.
        parcel.writeInt(if (isAttended) 1 else 0)
        parcel.writeInt(score)
        // A leading flag tells whether the nullable total follows
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QuizDetails> {
        override fun createFromParcel(parcel: Parcel): QuizDetails {
            // Kotlin evaluates these arguments left to right, matching write order; a total of 40
            // arrives as 1 then 40, and a null total as 0 alone.
            return QuizDetails(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QuizDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizDetails> = Creator()
    }
}
