/*
 * Enumerates five status values; valueOf on any other name throws IllegalArgumentException.
 */
package com.talvanor.uptoddapp.host.utils.constant

enum class PassStatus{
    UPGRADED,IN_PROCESS,PASS_USED,INVALID,SUCCESS
}
