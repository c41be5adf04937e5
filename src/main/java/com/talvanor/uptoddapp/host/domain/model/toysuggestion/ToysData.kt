/*
 * Gson-mapped toy entry that can also pass through an Android Parcel: writeToParcel writes the
 * four fields and CREATOR rebuilds them through the Parcel constructor.
 */
package com.talvanor.uptoddapp.host.domain.model.toysuggestion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ToysData(
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("s3Image")
    val s3Image: String,
    @SerializedName("title")
    val title: String
) : Parcelable {
    // Reads the fields in the same order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Writes description, id, s3Image, title in that order, which the Parcel constructor relies on
     * to put each value back in its field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeString(s3Image)
        parcel.writeString(title)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when unparceling ToysData.
     */
    companion object CREATOR : Parcelable.Creator<ToysData> {
        override fun createFromParcel(parcel: Parcel): ToysData {
            return ToysData(parcel)
        }

        override fun newArray(size: Int): Array<ToysData?> {
            return arrayOfNulls(size)
        }
    }
}
