/*
 * Gson-mapped inner payload; stories stays null when the JSON omits that key.
 */
package com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("stories")
    val stories: List<Story>?
)
