/*
 * Holds one recipe's details as Gson reads them from a response's data object, with ingredient,
 * nutrition and tag lists; each property is bound to its JSON key by SerializedName.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so an absent key leaves an Int at 0 and may leave a non-null
 * String or List null; currentRating alone is a var and can change after parsing.
 */
data class Data(
    @SerializedName("duration")
    val duration: Int,

    @SerializedName("foodType")
    val foodType: String,

    @SerializedName("id")
    val id: Int,

    @SerializedName("recipeId")
    val recipeID: Int?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("ingredients")
    val ingredients: List<Ingredient>?,

    @SerializedName("isCompleted")
    val isCompleted: Int,

    @SerializedName("isFavorited")
    val isFavorited: Int,

    @SerializedName("nutritionInfo")
    val nutritionInfo: List<NutritionInfo>?,

    @SerializedName("currentRating")
    var currentRating: String?,

    @SerializedName("ratingValues")
    val ratingValues: List<String>,

    @SerializedName("servingTips")
    val servingTips: String?,

    @SerializedName("steps")
    val steps: List<String>?,

    @SerializedName("tags")
    val tags: List<Tag>?,

    @SerializedName("title")
    val title: String,

    @SerializedName("tag")
    val tag: String?,

    @SerializedName("isAllowed")
    val isAllowed: Int,

    @SerializedName("msg")
    val msg: String,

    @SerializedName("isPresentInDiet")
    val isPresentInDiet: Int,

    @SerializedName("video")
    val video: String?
)
