package com.talvanor.uptoddapp.host.domain.model.diets

import com.google.gson.annotations.SerializedName

/**
 * The day's diet plan as a timeline of meals, and the plan as a PDF.
 */
data class Data(
    @SerializedName("data")
    val `data`: List<Diet>,
    @SerializedName("dietPdfLink")
    val dietPdfLink: String
)
