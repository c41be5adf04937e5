package com.talvanor.uptoddapp.host.domain.model.devreport.certicate

/**
 * The certificates (ls) under one category key (title) of "categorizedCertificates".
 */
data class CategoryCertificate(
    val title: String,
    val ls: List<CertificateItem>
)
