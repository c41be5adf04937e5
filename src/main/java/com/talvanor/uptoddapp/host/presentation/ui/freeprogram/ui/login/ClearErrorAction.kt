/*
 * Zero-argument callback that clears the shared error text by setting it to an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.runtime.MutableState

internal class ClearErrorAction(private val error: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        error.value = ""
    }
}
