/*
 * Writes the Boolean it is invoked with straight into the shared fullScreen state, so any
 * composable reading that state recomposes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superactivitydetail

import androidx.compose.runtime.MutableState

internal class FullScreenToggle(
    private val fullScreen: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(orientation: Boolean) {
        fullScreen.value = orientation
    }
}
