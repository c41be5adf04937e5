/*
 * Describes one item for today; url defaults to null, and itemID may hold a value of any type or
 * null.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck

data class TodaysItem(
    val itemID: Any?,
    val feature: String,
    val image: String,
    val title: String,
    val description: String,
    val url: String? = null
)
