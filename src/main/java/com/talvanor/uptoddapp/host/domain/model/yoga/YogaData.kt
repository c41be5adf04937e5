/*
 * Gson fills list from the JSON array under the key yogas.
 */
package com.talvanor.uptoddapp.host.domain.model.yoga

import com.google.gson.annotations.SerializedName

data class YogaData(
	@SerializedName("yogas") val list: List<YogaResponseItem>
)
