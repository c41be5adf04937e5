/*
 * Gson-mapped kit tutorial entry that ties a category to its image, video and toy list, and is
 * Java-serializable as a whole.
 */
package com.talvanor.uptoddapp.host.domain.model.kitutorial

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tutorial(
    @SerializedName("category")
    val category: String,
    @SerializedName("s3Image")
    val img: String,
    @SerializedName("video")
    val video: String,
    @SerializedName("toys")
    val toys: List<Toy>
):Serializable {

}
