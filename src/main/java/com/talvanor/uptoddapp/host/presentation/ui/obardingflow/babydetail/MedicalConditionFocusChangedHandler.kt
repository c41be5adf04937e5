/*
 * Copies each focus change of the medical-condition field into a Boolean state, true only while
 * the field is focused.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal fun setMedicalCondationIsFocused(
    medicalCondationIsFocused: MutableState<Boolean>,
    focusState: FocusState
) {
    medicalCondationIsFocused.value = focusState.isFocused
}
