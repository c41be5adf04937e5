/*
 * A no-argument callable that hides the software keyboard when a controller exists, then clears
 * Compose focus in either case.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearKeyboardAndFocus(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : () -> Unit {
    override fun invoke() {
        // Hide keyboard and clear focus
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
