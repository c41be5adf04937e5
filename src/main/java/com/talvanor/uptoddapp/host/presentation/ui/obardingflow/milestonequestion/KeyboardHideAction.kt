/*
 * Callable that hides the software keyboard; if no controller is supplied, invoking it does
 * nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class KeyboardHideAction(
    private val controller: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        controller?.hide()
    }
}
