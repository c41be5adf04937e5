/*
 * Turns a date of birth in milliseconds into an age in whole months. Both dates come from
 * Calendar.getInstance, so the device's default time zone decides which day each one falls on.
 */
package com.talvanor.uptoddapp.host.usecase

import java.util.Calendar

class OnBoardingUseCase {

    /**
     * Whole calendar months from the date of birth (millis) to today; a month counts once its day
     * of the month is reached. A date in the future gives a negative count.
     */
    fun getMonthOnBoardingCase(dateOfBirth: Long): Int {
        val birth = Calendar.getInstance().apply { timeInMillis = dateOfBirth }
        val today = Calendar.getInstance()
        var months = (today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12 +
                (today.get(Calendar.MONTH) - birth.get(Calendar.MONTH))
        // Example: birth on day 31 of month 0 and today on day 15 of month 2 of the same year
        // gives 0*12+2 = 2. Because 15 < 31, the count drops to 1.
        if (today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) months--
        return months
    }
}
