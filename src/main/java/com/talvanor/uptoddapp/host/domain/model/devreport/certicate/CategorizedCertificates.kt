package com.talvanor.uptoddapp.host.domain.model.devreport.certicate

/**
 * The reply's "categorizedCertificates" object, one key per category, as a list in key order.
 */
data class CategorizedCertificates(
    val categoryCertificate: List<CategoryCertificate>
)
