/*
 * Gson wrapper whose only field is the "featuredExperts" array.
 */
package com.talvanor.uptoddapp.host.domain.model.community.featureExperts

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("featuredExperts")
    val featuredExperts: List<FeaturedExpert>?
)
