/*
 * Writes each string it receives into the given Compose MutableState, replacing the previous
 * value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall

import androidx.compose.runtime.MutableState

private class EmailChangeHandler(
    private val emailState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        emailState.value = value
    }
}
