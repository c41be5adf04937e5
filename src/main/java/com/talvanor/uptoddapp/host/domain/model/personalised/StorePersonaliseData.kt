/*
 * Inner message plus an is_allowed flag held as a string, left null when the JSON omits it.
 */
package com.talvanor.uptoddapp.host.domain.model.personalised

import com.google.gson.annotations.SerializedName

data class StorePersonaliseData(@SerializedName("message") val msg:String,
                                @SerializedName("is_allowed") val isAllowed:String?=null)
