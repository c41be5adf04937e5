/*
 * Cleanup result for a DisposableEffect. When the effect leaves composition or its keys change,
 * Compose calls dispose, which clears focus and hides the soft keyboard if a controller exists.
 */
package com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class FocusAndKeyboardDisposable(private  val focusManager: FocusManager, private val keyboardController: SoftwareKeyboardController?) :
    DisposableEffectResult {
    override fun dispose() {
        focusManager.clearFocus()
        keyboardController?.hide()
    }

}
