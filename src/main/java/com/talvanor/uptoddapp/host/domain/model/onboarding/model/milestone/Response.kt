/*
 * Question group whose category label Gson fills from either "type" or "categoryName", so JSON
 * using either key maps to this class, and Serializable lets it be passed whole.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Response(
    @SerializedName("questions")
    var questions: List<Question>,

    @SerializedName(value = "type", alternate = ["categoryName"])
    var type: String?
): Serializable
