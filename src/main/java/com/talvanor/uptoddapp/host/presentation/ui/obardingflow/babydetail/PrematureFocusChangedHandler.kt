/*
 * Keeps a Boolean state in step with focus on the premature field, true only while that field is
 * focused.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal fun setPrematureIsFocused(prematureIsFocused: MutableState<Boolean>, focusState: FocusState) {
    prematureIsFocused.value = focusState.isFocused
}
