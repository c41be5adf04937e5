package com.talvanor.uptoddapp.host.domain.model.purchase.productsubmit

/**
 * What the purchase screen stored in preferences: the buyer's login and the product bought.
 */
data class ProductSubmitData(
    val email: String?,
    val password: String?,
    val productName: String?,
    val productDesc: String?
)
