/*
 * Resets the shared error text to an empty string when invoked as a no-argument callback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.runtime.MutableState

internal class ClearErrorAction(
    private val errorState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        errorState.value = ""
    }
}
