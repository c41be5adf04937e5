/*
 * Carries a diet summary made of a streak list, the current daytime Status, an optional suggested
 * recipe and rating values, and parcels it by hand. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order: streak, status, recipe flag plus recipe, then rating
 * values. Status is written by its own writeToParcel but read through parcelize's
 * parcelableCreator, so those two must agree on its layout.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.free

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.freediets.diet.Status
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe
import kotlinx.parcelize.parcelableCreator

data class DietDetail(
        @SerializedName("streak")
        val streak: List<String>?,
        @SerializedName("currentDaytimeStatus")
        val diets: Status,
        @SerializedName("suggestedRecipe")
        val recipe: Recipe?,
        @SerializedName("ratingValues")
        val ratingValues: List<String>,
        ): Parcelable {

        /**
         * The sequence of writes here is the parcel layout, and reordering it without changing
         * createFromParcel shifts every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeStringList(streak)
                // Status is written inline with no null flag, so diets must be non-null when
                // parcelling.
                diets.writeToParcel(parcel,flags)
                    // a leading 0/1 flag marks whether a recipe follows
                    if(recipe == null) {
                            parcel.writeInt(0)
                    }
                    else {
                            parcel.writeInt(1)
                            recipe.writeToParcel(parcel, flags)
                    }
                // createStringArrayList returns null for a list written as null, and the !! on
                // reading then throws.
                parcel.writeStringList(ratingValues)
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<DietDetail> {
                override fun createFromParcel(parcel: Parcel): DietDetail {
                        return DietDetail(
                                parcel.createStringArrayList(),
                                parcelableCreator<Status>().createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else Recipe.CREATOR.createFromParcel(parcel),
                                parcel.createStringArrayList()!!)
                }

                /**
                 * Returns an empty array of the requested size, which the framework fills when it
                 * reads arrays of DietDetail.
                 */
                override fun newArray(size: Int): Array<DietDetail?> {
                        return arrayOfNulls(size)
                }
        }
}
