/*
 * When invoked as a callback, clears the shared error text to an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class ClearErrorTextAction(
    private val errorText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        errorText.value = ""
    }
}
