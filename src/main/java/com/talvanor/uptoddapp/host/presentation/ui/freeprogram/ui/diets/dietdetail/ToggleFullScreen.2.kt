package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableState

/**
 * Flips full-screen from its current value each time it is called.
 */
class ToggleFullScreen(
    private val fullScreenState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        setFullScreen(fullScreenState, isFullScreen(fullScreenState).not())
    }
}
