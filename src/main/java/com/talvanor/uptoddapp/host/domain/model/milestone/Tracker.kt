/*
 * Models one milestone tracker that Gson reads and Android passes between components as a
 * Parcelable. writeToParcel and Creator must handle fields in the same order and encoding.
 */
package com.talvanor.uptoddapp.host.domain.model.milestone

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tracker(
    @SerializedName("category")
    val category: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("hindiDescription")
    val hindiDescription: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("s3Image")
    val image: String?,
    @SerializedName("isCompleted")
    var isCompleted: Int?,

    @SerializedName("title")
    val title: String?,

    var isPaidProgram: Boolean = true
) : Parcelable {

    /**
     * Write order is the format: three strings, flagged id, image, flagged isCompleted, title,
     * then isPaidProgram. For example, id 7 writes 1 then 7, and a null id writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(description)
        parcel.writeString(hindiDescription)
        // Nullable ints are written as a presence flag followed by the value
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(image)
        val isCompleted = this.isCompleted
        if (isCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isCompleted)
        }
        parcel.writeString(title)
        // The boolean is stored as an int because the reader turns it back with readInt() != 0.
        parcel.writeInt(if (isPaidProgram) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Tracker> {
        override fun createFromParcel(parcel: Parcel): Tracker {
            // Arguments are evaluated left to right, so each read takes the next written value. A
            // zero flag skips the second readInt.
            return Tracker(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Tracker?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tracker> = Creator()
    }

}
