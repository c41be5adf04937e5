package com.talvanor.uptoddapp.host.domain.model.grandmaatips

import com.google.gson.annotations.SerializedName

/**
 * One grandmaa tip of the list. fav (1 favourite, 0 not) is flipped in place when the heart is
 * tapped; isFirstItemClicked is not sent by the server and marks the first item of a loaded list.
 */
data class Disease(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("fav")
    var fav: Long,
    var isFirstItemClicked: Boolean = false
)
