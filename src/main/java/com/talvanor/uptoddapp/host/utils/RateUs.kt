/*
 * Holds the key names used to store rate-us dates, day and month values.
 */
package com.talvanor.uptoddapp.host.utils

object RateUs {
    const val DATE_TIME = "Date_OF_RATE_US"
    const val DATE_15 ="DAYS_15_DATE_DAY"
    const val DATE_30 ="DAYS_30_DATE_DAY"
    const val currentDay ="Set_Current_day"
    const val currentMonth ="Set_Current_month"
}
