/*
 * Gson-mapped recorded session that is also Parcelable, so it can travel between Android
 * components. The parcel constructor reads fields in exactly the order writeToParcel writes them.
 * Nullable ints and the expert object carry a 0/1 presence flag first, while nullable strings rely
 * on writeString/readString handling null. The two trailing var flags have no JSON key and default
 * to true and false.
 */
package com.talvanor.uptoddapp.host.domain.model.session

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.webinar.WebinarExpertDataClass

data class RecordedSession(
    @SerializedName("addedDate")
    val addedDate: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("isCompleted")
    val isCompleted: Int,
    @SerializedName("isLiked")
    val isLiked: Int?,
    @SerializedName("rating")
    val rating: Int?,
    @SerializedName("s3Video")
    val s3Video: String,
    @SerializedName("title")
    val title: String,

    @SerializedName("scheduledAt")
    val scheduledAt: String?,
    @SerializedName("webinarExpert")
    val webinarExpert: WebinarExpertDataClass?,
    @SerializedName("webinarDuration")
    val webinarDuration: String?,
    var isPaidProgram: Boolean = true,
    var firstItem : Boolean = false

    ) : Parcelable {
    /** isPaidProgram under the name the session list and its click actions use. */
    var paidProgram: Boolean
        /**
         * JvmName avoids a JVM signature clash with the setPaidProgram setter generated for
         * isPaidProgram; both getter and setter simply forward to isPaidProgram.
         */
        @JvmName("writePaidProgram") set(value) { isPaidProgram = value }
        get() = isPaidProgram

    /**
     * Reading order must mirror writeToParcel exactly, or every later field shifts. A flag of 0
     * yields null with no further read, so the sequence 1, 4 gives isLiked 4 and 0 gives null. The
     * !! calls throw if a required string arrives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().let { if (it == 0)  null else parcel.readInt()},
        parcel.readInt().let { if (it == 0)  null else parcel.readInt()},
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let {if (it == 0) null else WebinarExpertDataClass.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0, ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addedDate)
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeInt(isCompleted)
        // The flag tells null apart from every int value, including 0, which a bare int could not.
        if (isLiked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isLiked)
        }
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rating)
        }
        parcel.writeString(s3Video)
        parcel.writeString(title)
        parcel.writeString(scheduledAt)
        // The expert writes its own fields inline, so the reader must call its CREATOR at the same
        // point.
        if (webinarExpert == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            webinarExpert.writeToParcel(parcel, flags)
        }
        parcel.writeString(webinarDuration)
        // Booleans are stored as 1 or 0 and read back with != 0.
        parcel.writeInt(if (isPaidProgram) 1 else 0)
        parcel.writeInt(if (firstItem) 1 else 0)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the Parcelable factory through a static field named CREATOR, which this
     * companion name provides.
     */
    companion object CREATOR : Parcelable.Creator<RecordedSession> {
        override fun createFromParcel(parcel: Parcel): RecordedSession {
            return RecordedSession(parcel)
        }

        override fun newArray(size: Int): Array<RecordedSession?> {
            return arrayOfNulls(size)
        }
    }


}
