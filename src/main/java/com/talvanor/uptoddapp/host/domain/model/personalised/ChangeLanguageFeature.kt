/*
 * Gson maps this item, language and query type record to JSON; switchLanguage travels under the
 * key feature.
 */
package com.talvanor.uptoddapp.host.domain.model.personalised

import com.google.gson.annotations.SerializedName

data class ChangeLanguageFeature(
    @SerializedName("itemId")
    val itemId: Int,
    @SerializedName("language")
    val language: String,
    @SerializedName("feature")
    val switchLanguage: String,
    @SerializedName("queryType")
    val queryType: String,
)
