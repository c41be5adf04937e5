/*
 * Callback that clears a shared error message by setting it to an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.notfication

import androidx.compose.runtime.MutableState

private class ClearErrorOccurred(
    private val errorOccurred: MutableState<String>
) : Function0<Unit> {
    override fun invoke() { errorOccurred.value = "" }
}
