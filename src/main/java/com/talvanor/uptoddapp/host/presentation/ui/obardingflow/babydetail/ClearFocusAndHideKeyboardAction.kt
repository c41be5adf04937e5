/*
 * A () -> Unit callback that first clears Compose focus, then hides the software keyboard,
 * skipping the hide when no keyboard controller was supplied.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusAndHideKeyboardAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        keyboardController?.hide()
    }
}
