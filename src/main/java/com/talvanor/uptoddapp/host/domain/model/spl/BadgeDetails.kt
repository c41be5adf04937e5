/*
 * Badge name and image; with no annotations, the JSON keys must match these property names.
 */
package com.talvanor.uptoddapp.host.domain.model.spl

data class BadgeDetails(
    val name: String,
    val image: String
)
