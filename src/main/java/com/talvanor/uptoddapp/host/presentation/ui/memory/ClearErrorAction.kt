/*
 * A no-argument callback that hands setError the shared error state and an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState

internal class ClearErrorAction(
    private val errorDelegate: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        setError(errorDelegate, "")
    }
}
