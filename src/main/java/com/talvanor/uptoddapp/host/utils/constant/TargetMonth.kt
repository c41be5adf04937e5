/*
 * Enumerates two relative month targets, NEXT and AFTER_NEXT, in that order.
 */
package com.talvanor.uptoddapp.host.utils.constant

enum class TargetMonth{
    NEXT,AFTER_NEXT
}
