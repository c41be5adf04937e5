package com.talvanor.uptoddapp.host.utils

import androidx.compose.material3.SelectableDates
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Picker rule that allows only today and later.
 */
object FutureOrPresentSelectableDates : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        // Compares against the start of today, expressed as UTC midnight millis like the picker's
        // dates, so today and later are allowed.
        return utcTimeMillis >= LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    }

    override fun isSelectableYear(year: Int): Boolean {
        return year >= LocalDate.now().year
    }
}
