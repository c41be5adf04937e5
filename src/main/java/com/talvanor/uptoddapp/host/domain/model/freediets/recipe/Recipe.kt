/*
 * Carries one recipe across an Android Parcel. writeToParcel writes the fields in a fixed order,
 * and the secondary constructor reads them back in that same order when CREATOR calls it. Any
 * field that is added or moved must be changed on both sides together, or every later read lands
 * on the wrong value.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.recipe

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.freediets.diet.Tag

/**
 * One recipe of the free program's diets. The flags are Ints (1 yes, 0 no); isFavorited,
 * isCompleted and isPresentInDiet are vars so the screens can update them in place. Parcelable
 * because it travels inside a DietDetail.
 */
data class Recipe(
    @SerializedName("id")
    val id: Int,
    @SerializedName("recipeID")
    val recipeID: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("tags")
    val tags: List<Tag?>?,
    @SerializedName("timeSlot")
    val timeSlot: String?,
    @SerializedName("isFavorited")
    var isFavorited: Int,
    @SerializedName("isCompleted")
    var isCompleted: Int,
    @SerializedName("isPresentInDiet")
    var isPresentInDiet: Int,
    @SerializedName("currentRating")
    var currentRating: String? = null
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. A tag list is a count (-1 for
     * none) followed by a presence flag, the image and the name of each tag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { count ->
            if (count < 0) null else List(count) {
                // A 0 flag stands for a null tag; otherwise the flag is followed by the image and
                // the name that writeToParcel wrote.
                if (parcel.readInt() == 0) null
                else Tag(parcel.readValue(Recipe::class.java.classLoader), parcel.readString()!!)
            }
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * For example, two tags where the first is null are written as 2, then 0, then 1 followed by
     * that tag's image and name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(recipeID)
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(duration)
        // -1 tells the reader the list was null, so a null list and an empty one (count 0) come
        // back as different values.
        parcel.writeInt(tags?.size ?: -1)
        tags?.forEach { tag ->
            if (tag == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // writeValue rather than writeString, because the reader takes the image back with
                // readValue; the two calls must stay paired.
                parcel.writeValue(tag.image)
                parcel.writeString(tag.name)
            }
        }
        parcel.writeString(timeSlot)
        parcel.writeInt(isFavorited)
        parcel.writeInt(isCompleted)
        parcel.writeInt(isPresentInDiet)
        parcel.writeString(currentRating)
    }

    /**
     * 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Recipe> {
        override fun createFromParcel(parcel: Parcel): Recipe {
            return Recipe(parcel)
        }

        /**
         * Used by Parcel to size arrays of Recipe; every slot starts null.
         */
        override fun newArray(size: Int): Array<Recipe?> {
            return arrayOfNulls(size)
        }
    }
}
