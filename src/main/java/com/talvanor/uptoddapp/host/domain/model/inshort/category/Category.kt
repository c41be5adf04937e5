/*
 * One category of short articles, known only by its name.
 */
package com.talvanor.uptoddapp.host.domain.model.inshort.category

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("name")
    val name: String?
)
