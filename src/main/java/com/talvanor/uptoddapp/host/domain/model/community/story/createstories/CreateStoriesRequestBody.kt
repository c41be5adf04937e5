package com.talvanor.uptoddapp.host.domain.model.community.story.createstories

import com.google.gson.annotations.SerializedName

/**
 * Posts the stories whose media were uploaded.
 */
data class CreateStoriesRequestBody(
    @SerializedName("stories")
    val stories: List<Story>
)
