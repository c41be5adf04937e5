/*
 * Callback that empties the shared error text, for use where a no-argument function is expected.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

class ClearErrorAction(
    private val error: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        error.value = ""
    }
}
