package com.talvanor.uptoddapp.host.domain.model.community.story.createstories

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.community.post.createpost.MediaFiles

/**
 * One story to post: its caption, the uploaded media and the program it is posted from.
 */
data class Story(
    @SerializedName("caption")
    val caption: String,
    @SerializedName("media")
    val media: MediaFiles,
    @SerializedName("programType")
    val programType: String?
)
