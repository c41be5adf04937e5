/*
 * A no-argument callback that empties the shared error text when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.runtime.MutableState

private class ClearErrorAction(
    private val error: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        error.value = ""
    }
}
