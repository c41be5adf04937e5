/*
 * Callable that clears the shared error state by setting it to an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall

import androidx.compose.runtime.MutableState

class ClearErrorAction(
    private val error: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        error.value = ""
    }
}
