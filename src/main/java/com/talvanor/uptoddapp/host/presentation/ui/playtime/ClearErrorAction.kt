package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

/** Returns an action that clears the inline error message. */
internal fun clearErrorAction(
    error: MutableState<String>,
): () -> Unit = { error.value = "" }

class ClearErrorAction(
    private val error: MutableState<String>
) : () -> Unit {
    /**
     * Clears any shown error by resetting it to the empty string.
     */
    override fun invoke() {
        error.value = ""
    }
}
