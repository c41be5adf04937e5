/*
 * Copies each focus event into a Boolean state: true when the field gains focus, false when it
 * loses it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal fun setDataOfBirthIsFocused(dataOfBirthIsFocused: MutableState<Boolean>, focusState: FocusState) {
    dataOfBirthIsFocused.value = focusState.isFocused
}
