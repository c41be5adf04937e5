/*
 * Clears Compose focus and then hides the soft keyboard. When the controller is null, only focus
 * is cleared.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

private class FocusClearAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        keyboardController?.hide()
    }
}
