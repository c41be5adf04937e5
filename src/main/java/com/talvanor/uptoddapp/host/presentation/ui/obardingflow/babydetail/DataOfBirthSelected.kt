/*
 * Date-picker result callback that stores the chosen Long in shared state and then closes the
 * picker by clearing its open flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

private class DataOfBirthSelected(
    private val dataOfBirthText: MutableLongState,
    private val dataPickerClicked: MutableState<Boolean>
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        dataOfBirthText.longValue = it
        dataPickerClicked.value = false
    }
}
