/*
 * A callable that resets the shared error text to an empty string when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import androidx.compose.runtime.MutableState

class ClearErrorAction(private val error: MutableState<String>) : () -> Unit {
    override fun invoke() {
        error.value = ""
    }
}
