/*
 * Clears a shared error message by setting its state to an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableState

internal class ErrorClearer(
    private val error: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        error.value = ""
    }
}
