/*
 * Maps a popup JSON object: a popupType string plus four untyped lists.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck

import com.google.gson.annotations.SerializedName

data class Popup(
    @SerializedName("img") val img: List<Any>,
    @SerializedName("link") val link: List<Any>,
    @SerializedName("popupType") val popupType: String,
    @SerializedName("text") val text: List<Any>,
    @SerializedName("video") val video: List<Any>
)
