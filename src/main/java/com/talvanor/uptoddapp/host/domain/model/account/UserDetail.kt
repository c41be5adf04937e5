/*
 * Carries a user's profile as Gson maps it from JSON, and makes it Parcelable by hand.
 * writeToParcel and the Parcel constructor handle the fields in one fixed order, and CREATOR
 * rebuilds objects through that constructor, so any field change must be made in both, in step.
 */
package com.talvanor.uptoddapp.host.domain.model.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class UserDetail(
        @SerializedName("Babies")
        val babies: List<Baby>,
        @SerializedName("email")
        val email: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("profileImage")
        val image: String?,
        @SerializedName("name")
        val name: String,
        @SerializedName("instagram")
        val insta: String?,
        @SerializedName("foodType")
        val foodType: String?,
        @SerializedName("mobileCode")
        val modileCode: String?,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("prenatalMonth")
        val perentalMonth: Int?,
        @SerializedName("fetalLength")
        val perentalFetalLength: Double?
) : Parcelable {

        // Reads the fields in the same order as writeToParcel writes them
        constructor(`in`: Parcel) : this(
                (`in`.readInt().let { count -> ArrayList<Baby>(count).apply {
                // Each baby is rebuilt with its Parcelize creator, to match writeToParcel, which
                // writes each baby's fields directly with no class-name header.
                repeat(count) {
                        add(parcelableCreator<Baby>().createFromParcel(`in`))
                }
        } }), (`in`.readString()!!), (`in`.readString()!!), (`in`.readString()), (`in`.readString()!!),
                (`in`.readString()), (`in`.readString()), (`in`.readString()), (`in`.readString()),
                (if (`in`.readInt() == 0) {
                        // Flag 0 means perentalMonth was null and no value follows, while flag 1
                        // followed by 5 reads back as 5.
                        null
                }
                else {
                        `in`.readInt()
                }), (if (`in`.readInt() == 0) {
                null
        }
        else {
                `in`.readDouble()
        })
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // The size goes first so the reader knows how many babies follow; an empty list
                // writes only the 0.
                dest.writeInt(babies.size)
                babies.forEach {
                        it.writeToParcel(dest, flags)
                }
                // writeString accepts null, so the nullable strings need no flag; email, id and
                // name are read back with !! because they are declared non-null.
                dest.writeString(email)
                dest.writeString(id)
                dest.writeString(image)
                dest.writeString(name)
                dest.writeString(insta)
                dest.writeString(foodType)
                dest.writeString(modileCode)
                dest.writeString(phone)
                // Int? needs a presence flag: null writes a single 0, while 7 writes 1 and then 7.
                if (perentalMonth == null) {
                        dest.writeInt(0)
                }
                else {
                        dest.writeInt(1)
                        dest.writeInt(perentalMonth)
                }
                // The Double uses the same flag scheme.
                if (perentalFetalLength == null) {
                        dest.writeInt(0)
                }
                else {
                        dest.writeInt(1)
                        dest.writeDouble(perentalFetalLength)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android finds this creator by the name CREATOR when it unparcels a UserDetail.
         */
        companion object CREATOR : Parcelable.Creator<UserDetail> {
                override fun createFromParcel(parcel: Parcel): UserDetail {
                        return UserDetail(parcel)
                }

                override fun newArray(size: Int): Array<UserDetail?> {
                        return arrayOfNulls(size)
                }
        }
}
