/*
 * Wraps a focus manager and an optional keyboard controller into a no-argument function that
 * clears focus and then hides the keyboard if a controller exists.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.changepassword

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

private class ClearFocusAndHideKeyboard(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
) : () -> Unit {

    override fun invoke() {
        focusManager.clearFocus()
        keyboardController?.hide()
    }

}
