/*
 * Writes the given boolean into the wrapped full-screen state, letting its Compose readers
 * recompose.
 */
package com.talvanor.uptoddapp.host.presentation.ui.stories

import androidx.compose.runtime.MutableState

internal class FullScreenToggle(
    private val fullScreenDelegate: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fullScreenDelegate.value = value
    }
}
