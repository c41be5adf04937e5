/*
 * Callable that clears the shown error by resetting the error state to empty text.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState

class ClearErrorAction(
    private val errorState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        setErrorState(errorState, "")
    }
}
