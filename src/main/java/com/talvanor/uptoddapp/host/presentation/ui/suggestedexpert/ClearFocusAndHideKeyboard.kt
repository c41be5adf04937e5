/*
 * Clears Compose focus and then hides the soft keyboard when called as a no-argument callback. The
 * keyboard step is skipped when no controller exists.
 */
package com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusAndHideKeyboard(private  val focusManager: FocusManager,private val keyboardController: SoftwareKeyboardController?) :
    Function0<Unit> {
    override fun invoke() {
        focusManager.clearFocus()
        keyboardController?.hide()
    }

}
