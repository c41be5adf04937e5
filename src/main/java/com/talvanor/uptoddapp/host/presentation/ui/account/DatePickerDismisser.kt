/*
 * Sets the shared flag to false on every call, whatever its current value, so repeated calls leave
 * it false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class DatePickerDismisser(private val dataPickerClicked: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        dataPickerClicked.value = false
    }
}
