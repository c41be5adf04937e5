/*
 * One delivery step of a kit, read from JSON by Gson and passed between Android components as a
 * Parcelable.
 */
package com.talvanor.uptoddapp.host.domain.model.kitinfo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KitDeliveryProgres(
    @SerializedName("addedDate")
    val addedDate: String?,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("title")
    val title: String
):Parcelable{
    companion object CREATOR : Parcelable.Creator<KitDeliveryProgres> {
        override fun createFromParcel(parcel: Parcel): KitDeliveryProgres {
            // Reads the fields in the same order writeToParcel writes them: string, int flag,
            // string. A change on one side must be made on the other. A null title in the parcel
            // throws here.
            return KitDeliveryProgres(parcel.readString(), parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<KitDeliveryProgres?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(addedDate)
        // Stores the Boolean as an int: true becomes 1, and reading treats any nonzero value as
        // true.
        writeInt(if (isActive) 1 else 0)
        writeString(title)
    }
}
