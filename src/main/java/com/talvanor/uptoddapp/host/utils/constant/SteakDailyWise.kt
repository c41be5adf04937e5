/*
 * Enumerates four daily states, CURRENT through UPCOMING, in that ordinal order.
 */
package com.talvanor.uptoddapp.host.utils.constant

enum class SteakDailyWise{
    CURRENT,COMPLETED,MISSED,UPCOMING
}
