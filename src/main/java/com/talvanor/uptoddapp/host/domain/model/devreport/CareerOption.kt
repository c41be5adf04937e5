/*
 * Career option with image and title; with no annotations, Gson matches JSON keys to property
 * names.
 */
package com.talvanor.uptoddapp.host.domain.model.devreport

data class CareerOption(

    val image: String,
    val title: String
)
