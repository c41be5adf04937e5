/*
 * Function object that resets the shared error-text state to an empty string when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState

class ClearErrorAction(
    private val errorState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        errorState.value = ""
    }
}
