/*
 * Hides the on-screen keyboard when a controller is present, then removes focus from whatever
 * Compose element currently holds it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

@Suppress("KotlinConstantConditions")
private data class ClearFocusAction(
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager
): ()-> Unit {
    override fun invoke() {
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
