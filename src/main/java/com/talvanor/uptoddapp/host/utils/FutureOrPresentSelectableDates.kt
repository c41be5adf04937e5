package com.talvanor.uptoddapp.host.utils

import androidx.compose.material3.SelectableDates
import java.time.LocalDate

/**
 * Picker rule that allows only today and later.
 */
object FutureOrPresentSelectableDates : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        // Compares against the exact current instant, so a date whose UTC millis fall before now
        // is refused.
        return utcTimeMillis >= System.currentTimeMillis()
    }

    override fun isSelectableYear(year: Int): Boolean {
        return year >= LocalDate.now().year
    }
}
