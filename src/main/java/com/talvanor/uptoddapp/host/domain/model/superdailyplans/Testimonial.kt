/*
 * One testimonial entry, filled by Gson from JSON and made Parcelable by hand so it can be put
 * into a Bundle or Intent.
 */
package com.talvanor.uptoddapp.host.domain.model.superdailyplans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Testimonial(
    @SerializedName("description") val description: String,
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String,
    @SerializedName("title") val title: String,
    @SerializedName("video") val video: String
) : Parcelable {

    /**
     * Writes the five fields in constructor order; createFromParcel reads them in that same order,
     * so any change here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(video)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Testimonial> {
        override fun createFromParcel(parcel: Parcel): Testimonial {
            // The !! assumes each string was written non-null, which holds because these
            // properties are non-null types.
            return Testimonial(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Testimonial?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Testimonial> = Creator()
    }
}
