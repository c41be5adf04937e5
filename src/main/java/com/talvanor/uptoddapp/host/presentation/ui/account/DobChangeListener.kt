package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Handles a picked date of birth given in epoch milliseconds.
 */
internal class DobChangeListener(
    private val isDobChanged: MutableState<Boolean>,
    private val babyNameDob: MutableState<String>,
    private val dataPickerClicked: MutableState<Boolean>
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        // Marks the date as changed before storing the formatted text.
        isDobChanged.value = true
        // The picker gives UTC midnight of the picked day, so it is formatted in UTC to keep that day.
        babyNameDob.value = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(value)
        // Closes the picker after the value is stored.
        dataPickerClicked.value = false
    }
}
