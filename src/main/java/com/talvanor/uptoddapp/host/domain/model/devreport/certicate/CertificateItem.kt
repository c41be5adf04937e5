package com.talvanor.uptoddapp.host.domain.model.devreport.certicate

import com.google.gson.annotations.SerializedName

/**
 * One earned certificate and the PDF to open or download.
 */
data class CertificateItem(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("pdfUrl")
    val pdfUrl: String?,
    @SerializedName("title")
    val title: String?
)
