/*
 * Callback object that drops the current focus and then hides the software keyboard when a
 * controller exists.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusAndHideKeyboardAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        // With force false, a focus target that refuses release keeps its focus.
        focusManager.clearFocus(force = false)
        keyboardController?.hide()
    }
}
