/*
 * Zero-argument callback that removes focus from whichever field holds it and then hides the
 * software keyboard.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ClearFocusAndHideKeyboardAction(private val focusManager: FocusManager, private val keyboardController: SoftwareKeyboardController?) : Function0<Unit> {
    override fun invoke() {
        focusManager.clearFocus()
        // The controller may be null, and then only focus is cleared.
        keyboardController?.hide()
    }
}
