/*
 * Gson request body with the mother's stage and an optional prenatal month, serialized under
 * motherStage and prenatalMonth.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model.motherstage

import com.google.gson.annotations.SerializedName

data class MotherStageRequest(
    @SerializedName("motherStage")
    val motherStage: String,
    @SerializedName("prenatalMonth")
    val prentalMonth: Int?,
)
