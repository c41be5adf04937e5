/*
 * Holds one poem entry as Gson maps it from JSON, and lets it pass between Android components
 * inside a Parcel. The secondary constructor reads the fields in exactly the order writeToParcel
 * writes them, so both must change together. CREATOR hands each incoming parcel to that
 * constructor. isFavorited is the only mutable field.
 */
package com.talvanor.uptoddapp.host.domain.model.poem

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PoemItem(
    @SerializedName("description") val description: String,
    @SerializedName("id") val id: Int,
    @SerializedName("s3Image") val image: String,
    @SerializedName("isFavorited") var isFavorited: Int,
    @SerializedName("isLiked") val isLiked: Int?,
    @SerializedName("language") val language: String,
    @SerializedName("s3Url") val s3Url: String,
    @SerializedName("title") val title: String
) : Parcelable {
    /**
     * Throws if any string slot was written as null, because every readString result is forced
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        // A zero flag marks a null isLiked; otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeInt(isFavorited)
        // Writes a presence flag before the value, so null gives [0] and a value of 3 gives [1,
        // 3].
        if (isLiked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isLiked)
        }
        parcel.writeString(language)
        parcel.writeString(s3Url)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoemItem> {
        override fun createFromParcel(parcel: Parcel): PoemItem {
            return PoemItem(parcel)
        }

        override fun newArray(size: Int): Array<PoemItem?> {
            return arrayOfNulls(size)
        }
    }
}
