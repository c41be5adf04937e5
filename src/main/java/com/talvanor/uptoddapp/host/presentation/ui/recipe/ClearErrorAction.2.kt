package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState

/**
 * Callback that dismisses the current error by blanking it.
 */
private class ClearErrorAction(
    private val error: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        error.value = ""
    }
}
