package com.talvanor.uptoddapp.host.domain.model.grandmaatips

import com.google.gson.annotations.SerializedName

/**
 * The grandmaa tips (one Disease each) and the research report behind them.
 */
data class Data(
    @SerializedName("data")
    val `data`: List<Disease>?,
    @SerializedName("report")
    val report: String?
)
