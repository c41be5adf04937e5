/*
 * Gson request body that pairs a baby id string with an integer milestone tracker id.
 */
package com.talvanor.uptoddapp.host.domain.model.milestone.request

import com.google.gson.annotations.SerializedName

data class MarkBabyAchievedSubmit(

    @SerializedName("babyId")
    val babyId: String,

    @SerializedName("milestoneTrackerId")
    val milestoneTrackerId: Int,

)
