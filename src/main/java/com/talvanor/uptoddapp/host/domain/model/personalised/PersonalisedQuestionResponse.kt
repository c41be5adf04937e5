/*
 * Gson envelope holding a status, a message and the list of PersonalisedQuestionData entries.
 */
package com.talvanor.uptoddapp.host.domain.model.personalised

import com.google.gson.annotations.SerializedName

data class PersonalisedQuestionResponse(
    @SerializedName("data")
    val data: List<PersonalisedQuestionData>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
