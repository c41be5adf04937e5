/*
 * A no-argument callback that clears Compose focus and then hides the software keyboard.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusAndHideKeyboardAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
): () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        // A null controller is skipped; focus is still cleared above.
        keyboardController?.hide()
    }
}
