/*
 * Empties the given error state by calling setError with an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.runtime.MutableState

class ClearErrorAction(private val errorStateText: MutableState<String>) : () -> Unit {
    override fun invoke() {
        setError(errorStateText, "")
    }
}
