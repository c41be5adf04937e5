/*
 * Wraps the list of toys and makes it Parcelable by hand, so Data and its Toys can travel through
 * a Parcel together.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("toys")
    val toys: List<Toy>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first because Creator reads it to know how many Toy records follow; two
        // toys give 2, then each toy's four values.
        parcel.writeInt(toys.size)
        toys.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            // Reads must mirror writeToParcel exactly: size, then that many Toys through
            // Toy.CREATOR, which consumes each toy's fields in order.
            val toys: ArrayList<Toy>
            val size = parcel.readInt()
            toys = ArrayList(size)
            for (i in 0 until size){
                toys.add(Toy.CREATOR.createFromParcel(parcel))
            }
            return Data(toys)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = Creator()
    }
}
