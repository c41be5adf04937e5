package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.utils.getUtcDate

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
        // The picker gives UTC midnight of the picked day, which getUtcDate keeps.
        babyNameDob.value = getUtcDate(value)
        // Closes the picker after the value is stored.
        dataPickerClicked.value = false
    }
}
