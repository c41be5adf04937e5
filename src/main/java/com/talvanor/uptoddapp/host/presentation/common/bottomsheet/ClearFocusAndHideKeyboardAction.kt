package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Object type that implements a focus/keyboard cleanup action for the bottom sheet.
 */
internal class ClearFocusAndHideKeyboardAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        // Focus is cleared first so no field asks for the keyboard again after it is hidden.
        focusManager.clearFocus()
        // The controller may be null, in which case only focus is cleared.
        keyboardController?.hide()
    }
}
