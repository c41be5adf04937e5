/*
 * Single activity item with an id, image and title, each of them nullable.
 */
package com.talvanor.uptoddapp.host.domain.model.kitutorial.v2

import com.google.gson.annotations.SerializedName

/**
 * Listed per category by ActivitiesItemKitTutorials, and any field may come back null from the
 * JSON.
 */
data class SensoryFlashcardsSet1(
        @SerializedName("id")
    val id: String?,
        @SerializedName("image")
    val image: String?,
        @SerializedName("title")
    val title: String?
)
