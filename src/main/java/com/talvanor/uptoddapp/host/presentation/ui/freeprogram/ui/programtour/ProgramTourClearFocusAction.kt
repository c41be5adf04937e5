/*
 * Clears focus from the focused element and, when a software keyboard controller exists, hides the
 * keyboard as well.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ProgramTourClearFocusAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
) : Function0<Unit> {
    override fun invoke() {
        focusManager.clearFocus()
        // If the controller is null, only the focus is cleared.
        keyboardController?.hide()
    }
}
