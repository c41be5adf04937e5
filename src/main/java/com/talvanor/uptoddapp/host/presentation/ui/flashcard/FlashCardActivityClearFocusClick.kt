/*
 * Clicking clears focus from whichever element holds it, then hides the software keyboard; the
 * hide step is skipped when no keyboard controller was supplied.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class FlashCardActivityClearFocusClick(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        keyboardController?.hide()
    }
}
