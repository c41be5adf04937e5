/*
 * Maps the feature blocks by JSON key. DAILY_TIP is Any?, so Gson fills it with whatever generic
 * structure arrives.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.yoga.YogaResponseItem

data class Features(
    @SerializedName("DAILY_TIP")
    val dAILYTIP: Any?,
    @SerializedName("SESSION")
    val sESSION: SESSION,
    @SerializedName("YOGA")
    val yOGA: YogaResponseItem
)
