/*
 * Hides the soft keyboard, if a controller exists, and then clears focus whenever this no-argument
 * callback is invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusAndHideKeyboard(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
) : Function0<Unit> {
    override fun invoke() {
        // A null controller skips hiding, but focus is still cleared.
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
