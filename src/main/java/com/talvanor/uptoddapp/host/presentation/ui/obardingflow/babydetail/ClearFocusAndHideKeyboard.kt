/*
 * Zero-argument action that clears focus first and then hides the software keyboard, skipping the
 * hide step when no keyboard controller is available.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

private class ClearFocusAndHideKeyboard(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
) : Function0<Unit> {
    override fun invoke() {
        focusManager.clearFocus()
        keyboardController?.hide()
    }
}
