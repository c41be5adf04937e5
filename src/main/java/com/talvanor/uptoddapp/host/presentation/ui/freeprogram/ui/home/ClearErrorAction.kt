/*
 * A callable that clears the shared error text by setting it to an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.runtime.MutableState

internal class ClearErrorAction(private val errorState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        errorState.value = ""
    }
}
