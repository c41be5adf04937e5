/*
 * Focus callback that copies the confirm field's focus into isConfirmContainerPassword: true on
 * gain, false on loss.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.changepassword

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class ConfirmFocusHandler(
    private val isConfirmContainerPassword: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        isConfirmContainerPassword.value = focusState.isFocused
    }
}
