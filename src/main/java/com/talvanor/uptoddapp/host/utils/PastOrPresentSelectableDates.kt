/*
 * Limits a Material 3 date picker to dates no later than now, and to years up to the current one.
 */
package com.talvanor.uptoddapp.host.utils

import androidx.compose.material3.SelectableDates
import java.time.LocalDate

object PastOrPresentSelectableDates : SelectableDates {

    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        return utcTimeMillis <= System.currentTimeMillis()
    }

    override fun isSelectableYear(year: Int): Boolean {
        return year <= LocalDate.now().year
    }
}
