/*
 * Focus callback that copies the first password field's focus into isContainerPassword: true on
 * gain, false on loss.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.changepassword

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class PasswordFocusHandler(
    private val isContainerPassword: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        isContainerPassword.value = focusState.isFocused
    }
}
