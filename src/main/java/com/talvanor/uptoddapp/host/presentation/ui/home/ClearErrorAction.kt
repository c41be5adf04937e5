/*
 * A no-argument function object that empties the shared error state when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState

class ClearErrorAction(private val error: MutableState<String>) : () -> Unit {
    override fun invoke() {
        setError(error, "")
    }
}
