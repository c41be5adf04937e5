package com.talvanor.uptoddapp.host.domain.model.freediets.grocery

/**
 * Quantity and unit are nullable, so an ingredient may be listed with name only.
 */
data class Ingredient(
    val id: Long = 0,
    val itemGrocerYId: Long,
    val name: String,
    val quantity: Double?,
    val unit: String?
)
