package com.talvanor.uptoddapp.host.domain.model.inshort.category

import com.google.gson.annotations.SerializedName

/**
 * categories is a var so the repository can put "All" in front of the server's list.
 */
data class Data(
    @SerializedName("categories")
    var categories: List<Category>?
)
