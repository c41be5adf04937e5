package com.talvanor.uptoddapp.host.domain.model.devreport.certicate

import com.google.gson.annotations.SerializedName

/**
 * The certificate categories to show, and the certificates grouped by category title.
 */
data class Data(
    @SerializedName("categories")
    val categories: List<Category>?,
    @SerializedName("categorizedCertificates")
    val categorizedCertificates: CategorizedCertificates?
)
