/*
 * Holds one recipe's details as Gson parses them from JSON, and writes them to an Android Parcel
 * so they can be passed between components. writeToParcel writes the fields in declaration order,
 * and CREATOR.createFromParcel reads them back in that same order. Adding, removing or reordering
 * a field therefore means changing both sides together. The nullable like value is written after a
 * presence flag, and the question list after its element count.
 */
package com.talvanor.uptoddapp.host.domain.model.recipe.detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.personalised.PersonalisedQuestionData
import kotlinx.parcelize.parcelableCreator

/**
 * Some JSON keys differ from the property names: title maps to name, s3Video to video, isFavorited
 * to fav, and questions to question.
 */
data class RecipeDetail(

    @SerializedName("addedDate")
    val addedDate: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isLiked")
    val isLiked: Int?,
    @SerializedName("title")
    val name: String,
    @SerializedName("s3Video")
    val video: String,
    @SerializedName("isAllowed")
    val isAllowed:Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("introduction")
    val introduction: String,
    @SerializedName("ingredients")
    val ingredients: String,
    @SerializedName("steps")
    val steps: String,
    @SerializedName("tips")
    val tips: String,
    @SerializedName("isFavorited")
    val fav: Int,
    @SerializedName("tag")
    val tag: String,
    @SerializedName("questions") val question: List<PersonalisedQuestionData>,


    ): Parcelable
{
    companion object CREATOR : Parcelable.Creator<RecipeDetail> {
        override fun createFromParcel(parcel: Parcel): RecipeDetail {
            return RecipeDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<PersonalisedQuestionData>(count).apply {
                        // Reads exactly as many elements as the count written before the list, and
                        // each one is rebuilt by PersonalisedQuestionData's own creator from the
                        // data its writeToParcel produced.
                        repeat(count){
                            add(parcelableCreator<PersonalisedQuestionData>().createFromParcel(parcel))
                        }
                    }
                }

            )
        }

        override fun newArray(size: Int): Array<RecipeDetail?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addedDate)
        parcel.writeString(description)
        parcel.writeInt(id)
        // presence flag, followed by the value only when set
        isLiked?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(video)
        parcel.writeInt(isAllowed)
        parcel.writeString(msg)
        parcel.writeString(introduction)
        parcel.writeString(ingredients)
        parcel.writeString(steps)
        parcel.writeString(tips)
        parcel.writeInt(fav)
        parcel.writeString(tag)
        // The size goes first so the reader knows how many elements to rebuild; an empty list
        // writes only 0.
        parcel.writeInt(question.size)
        question.forEach {
            it.writeToParcel(parcel,flags)
        }
    }
}
