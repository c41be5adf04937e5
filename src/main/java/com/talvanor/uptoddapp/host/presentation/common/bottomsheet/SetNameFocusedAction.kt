package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

/**
 * Object type that implements a state-update action for friend name focus changes.
 */
internal class SetNameFocusedAction(
    private val isNameFocusedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isFocused: Boolean) {
        // Tracks name field focus separately from the email and WhatsApp fields.
        isNameFocusedState.value = isFocused
    }
}
