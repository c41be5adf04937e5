/*
 * Filter option holding a label, an untyped value and a mutable selected flag.
 */
package com.talvanor.uptoddapp.host.domain.model.filter

data class DateFilter(
    val name:String,
    val value:Any,
    var isSelected: Boolean = false
)
