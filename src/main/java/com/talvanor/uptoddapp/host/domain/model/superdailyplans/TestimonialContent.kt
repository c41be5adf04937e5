/*
 * Groups a testimonial link, title and list, and parcels the list by nesting each Testimonial's
 * own write and read. Reading relies on the count written before the items to know how many
 * Testimonial records to pull.
 */
package com.talvanor.uptoddapp.host.domain.model.superdailyplans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TestimonialContent(
    @SerializedName("testimonialLink") val testimonialLink: String,
    @SerializedName("testimonialTitle") val testimonialTitle: String,
    @SerializedName("testimonials") val testimonials: List<Testimonial>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(testimonialLink)
        parcel.writeString(testimonialTitle)
        // The count goes first so the reader can size its list; an empty list writes 0 and reads
        // back empty.
        parcel.writeInt(testimonials.size)
        testimonials.forEach {
            // Each item appends its fields straight into this parcel, so they are read back
            // through Testimonial.CREATOR in the same sequence.
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TestimonialContent> {
        override fun createFromParcel(parcel: Parcel): TestimonialContent {
            val testimonialLink = parcel.readString()!!
            val testimonialTitle = parcel.readString()!!
            val size = parcel.readInt()
            // Items are written back to back after the count, without per-item markers
            val testimonials = ArrayList<Testimonial>(size)
            for (i in 0 until size) {
                testimonials.add(Testimonial.CREATOR.createFromParcel(parcel))
            }
            return TestimonialContent(testimonialLink, testimonialTitle, testimonials)
        }

        override fun newArray(size: Int): Array<TestimonialContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestimonialContent> = Creator()
    }

}
