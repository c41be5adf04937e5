/*
 * Gson-mapped call-to-action holding an action string and a display text, which can also travel
 * through an Android Parcel, for example inside DayPlan.
 */
package com.talvanor.uptoddapp.host.domain.model.superdailyplans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CtaDetails(
    @SerializedName("action")
    val action: String,
    @SerializedName("text")
    val text: String
) : Parcelable {
    /**
     * Reads action, then text, matching the write order. The !! throws if either string was
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * The write order must match the Parcel constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CtaDetails> {
        override fun createFromParcel(parcel: Parcel): CtaDetails {
            return CtaDetails(parcel)
        }

        override fun newArray(size: Int): Array<CtaDetails?> {
            return arrayOfNulls(size)
        }
    }
}
