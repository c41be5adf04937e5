/*
 * Sets the full-screen state to the value it is given instead of flipping it, so the caller
 * decides the state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.runtime.MutableState

internal class FullScreenToggle(
    private val fullScreen: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fullScreen.value = value
    }
}
