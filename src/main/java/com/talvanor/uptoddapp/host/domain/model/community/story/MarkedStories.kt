/*
 * Gson-mapped body holding one nullable story id under the JSON key storyId.
 */
package com.talvanor.uptoddapp.host.domain.model.community.story

import com.google.gson.annotations.SerializedName

data class MarkedStories(@SerializedName("storyId")  val storyId: String?)
