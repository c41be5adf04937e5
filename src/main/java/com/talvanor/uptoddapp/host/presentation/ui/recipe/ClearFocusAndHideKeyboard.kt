/*
 * Callback object that clears focus, then hides the soft keyboard; pass it wherever a () -> Unit
 * is expected.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusAndHideKeyboard(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        // With a null controller, only the focus is cleared.
        keyboardController?.hide()
    }


}
