/*
 * Copies focus changes of the name input into a shared Boolean, true while focused and set back to
 * false when focus leaves.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class BabyNameFocusChanged(private val isBabyNameTextIsFocused: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        isBabyNameTextIsFocused.value = it.isFocused
    }
}
