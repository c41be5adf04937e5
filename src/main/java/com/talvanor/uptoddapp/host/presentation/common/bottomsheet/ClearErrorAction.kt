package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

/**
 * Object type that implements a state-clear action for validation errors.
 */
internal class ClearErrorAction(
    private val errorState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Clearing means the empty string; the error text is never set to null.
        errorState.value = ""
    }
}
