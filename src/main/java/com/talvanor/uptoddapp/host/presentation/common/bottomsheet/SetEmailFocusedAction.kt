package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

/**
 * Object type that implements a state-update action for friend email focus changes.
 */
internal class SetEmailFocusedAction(
    private val isEmailFocusedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isFocused: Boolean) {
        // Tracks email field focus separately from the name and WhatsApp fields.
        isEmailFocusedState.value = isFocused
    }
}
