package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

/**
 * Resets the shared error state to an empty string.
 */
private class ClearErrorAction(
    private val error: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        error.value = ""
    }
}
