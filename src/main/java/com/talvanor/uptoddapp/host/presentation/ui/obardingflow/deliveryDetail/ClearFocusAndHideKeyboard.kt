/*
 * A () -> Unit callback that clears Compose focus and then hides the software keyboard, so it can
 * be passed wherever a plain lambda is expected.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusAndHideKeyboard(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
) : () -> Unit {
    override fun invoke() {
        clearFocusAndHide()
    }

    private fun clearFocusAndHide() {
        focusManager.clearFocus()
        // Does nothing when no keyboard controller was supplied.
        keyboardController?.hide()
    }
}
