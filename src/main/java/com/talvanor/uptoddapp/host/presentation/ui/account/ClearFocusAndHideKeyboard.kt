/*
 * Drops the current focus and then hides the soft keyboard, skipping the keyboard step when no
 * controller exists.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusAndHideKeyboard(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {

    override fun invoke() {
        focusManager.clearFocus()
        keyboardController?.hide()
    }
}
