package com.talvanor.uptoddapp.host.utils

/**
 * View-type ids for the to-do list; each must be distinct.
 */
object TodosConstant {
    val TYPE_DOS_HEADER = 33
    val TYPE_DONT_HEADER = 44
    val TYPE_TODO_ITEM = 22
    val ESSENTIALS = "Essentials"
}
