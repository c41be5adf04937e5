/*
 * Holds one toy as Gson reads it, plus an iHaveIt flag that has no JSON key, and flattens it into
 * a Parcel as three strings followed by an int.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Toy(
    @SerializedName("id")
    val id: String,
    @SerializedName("s3Image")
    val image: String,
    @SerializedName("name")
    val name: String,
    var iHaveIt: Boolean = false
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(name)
        // The flag is stored as an int, 1 for true and 0 for false; createFromParcel treats any
        // nonzero value as true.
        parcel.writeInt(if (iHaveIt) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Toy> {
        override fun createFromParcel(parcel: Parcel): Toy {
            // Fields are read in the order they were written, id, image, name; the !! throws if
            // any string comes back null.
            return Toy(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Toy?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Toy> = Creator()
    }
}
