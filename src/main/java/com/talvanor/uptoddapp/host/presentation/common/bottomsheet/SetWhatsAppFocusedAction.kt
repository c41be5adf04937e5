package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

/**
 * Object type that implements a state-update action for WhatsApp focus changes.
 */
internal class SetWhatsAppFocusedAction(
    private val isWhatsAppFocusedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isFocused: Boolean) {
        // Records the WhatsApp field's focus flag so the sheet can style or validate it.
        isWhatsAppFocusedState.value = isFocused
    }
}
