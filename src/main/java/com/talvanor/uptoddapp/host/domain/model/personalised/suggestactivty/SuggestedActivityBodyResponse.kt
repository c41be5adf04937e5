/*
 * Has no SerializedName annotations, so Gson matches JSON keys to the property names themselves.
 */
package com.talvanor.uptoddapp.host.domain.model.personalised.suggestactivty

data class SuggestedActivityBodyResponse(
     val steps: List<String>,
     val title: String,
     val introduction: String
)
