package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

/**
 * Clears the shown error by setting it to an empty string.
 */
internal class ClearErrorAction(
    private val error: MutableState<String>
): () -> Unit {
    override fun invoke() {
        error.value = ""
    }
}
