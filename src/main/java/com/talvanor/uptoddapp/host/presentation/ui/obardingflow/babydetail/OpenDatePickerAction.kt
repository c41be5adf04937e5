/*
 * Raises a Boolean date-picker flag. openDatePicker always sets it to true, and clearing it takes
 * setDataPickerClicked with false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

internal fun setDataPickerClicked(dataPickerClicked: MutableState<Boolean>, newValue: Boolean) {
    dataPickerClicked.value = newValue
}

internal fun openDatePicker(dataPickerClicked: MutableState<Boolean>) {
    setDataPickerClicked(dataPickerClicked, true)
}
