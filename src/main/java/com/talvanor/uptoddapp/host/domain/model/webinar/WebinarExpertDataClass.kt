/*
 * Lets the expert's name, designation and image cross a Parcel as three nullable strings, written
 * and read back in one fixed order. The secondary constructor and CREATOR form the read side, and
 * writeToParcel is the write side.
 */
package com.talvanor.uptoddapp.host.domain.model.webinar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The expert who held a webinar. Parcelable because it travels inside a RecordedSession.
 */
data class WebinarExpertDataClass(
    @SerializedName("name")
    val name: String?,
    @SerializedName("designation")
    val designation: String?,
    @SerializedName("image")
    val image: String?
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order here must match the Parcel constructor's read order, so a new field has to
     * go in the same place in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(designation)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Parcelable mechanism looks up a static field of that name to
     * rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<WebinarExpertDataClass> {
        override fun createFromParcel(parcel: Parcel): WebinarExpertDataClass {
            return WebinarExpertDataClass(parcel)
        }

        override fun newArray(size: Int): Array<WebinarExpertDataClass?> {
            return arrayOfNulls(size)
        }
    }
}
