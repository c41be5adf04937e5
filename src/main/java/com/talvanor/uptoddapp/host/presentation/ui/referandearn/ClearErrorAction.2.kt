package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import androidx.compose.runtime.MutableState

/** Clears error state */
internal class ClearErrorAction(
    private val errorState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Setting an empty string marks no error present.
        setError(errorState, "")
    }
}
