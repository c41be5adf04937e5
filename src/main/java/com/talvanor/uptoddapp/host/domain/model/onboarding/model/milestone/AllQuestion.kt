/*
 * Gson-mapped record that groups a category name with its list of Question items, using the JSON
 * keys shown.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone

import com.google.gson.annotations.SerializedName

data class AllQuestion(
    @SerializedName("categoryName")
    val categoryName: String,
    @SerializedName("questions")
    val questions: List<Question>
)
