/*
 * Resets the shared error text to empty, which the response collector also uses to mean no error.
 */
package com.talvanor.uptoddapp.host.presentation.ui.support

import androidx.compose.runtime.MutableState

internal class ClearErrorAction(
    private val error: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        error.value = ""
    }
}
