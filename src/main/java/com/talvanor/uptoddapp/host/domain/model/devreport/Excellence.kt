/*
 * Plain holder of a title, its item strings and career options.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

data class Excellence(
    val items: List<String>,
    val title: String,
    val careerOptions: List<CareerOption>
)
