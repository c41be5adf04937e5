/*
 * Toy category name with its image, read from the category and s3Image keys.
 */
package com.talvanor.uptoddapp.host.domain.model.kitutorial.v2

import com.google.gson.annotations.SerializedName

data class ToyCategory(
        @SerializedName("category")
    val category: String?,
        @SerializedName("s3Image")
    val s3Image: String?

)
