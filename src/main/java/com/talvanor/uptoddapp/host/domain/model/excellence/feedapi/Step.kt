/*
 * One Step of an Excellence entry, with feature, text and lock flag.
 */
package com.talvanor.uptoddapp.host.domain.model.excellence.feedapi

import com.google.gson.annotations.SerializedName

/**
 * itemId is Any?, so Gson keeps any JSON type, numbers as Double; JSON isLocked fills locked.
 */
data class Step(

    @SerializedName("feature")
    val feature: String?,
    @SerializedName("itemId")
    val itemId: Any?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("isLocked")
    val locked: Boolean?
)
