/*
 * Gson-mapped payload pairing a nullable count with a nullable list of Follower entries.
 */
package com.talvanor.uptoddapp.host.domain.model.community.followingandfollower

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("followers")
    val followers: List<Follower>?
)
