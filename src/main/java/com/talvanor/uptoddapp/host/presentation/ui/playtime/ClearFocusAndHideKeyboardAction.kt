/*
 * Clears the current focus and then asks the software keyboard to hide.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusAndHideKeyboardAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        // If the controller is null, only the focus is cleared.
        keyboardController?.hide()
    }
}
