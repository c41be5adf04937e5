/*
 * A no-argument callable that clears Compose focus and then hides the software keyboard.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusAndHideKeyboard(
    private val focusManager: FocusManager,
    private val keyboardController : SoftwareKeyboardController?
):()-> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        // The controller may be null, and then only focus is cleared.
        keyboardController?.hide()
    }
}
