/*
 * Resets the shared error text to an empty string whenever this callback runs.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan

import androidx.compose.runtime.MutableState

class ClearErrorAction(private val error: MutableState<String>) : () -> Unit {
    override fun invoke() {
        error.value = ""
    }
}
