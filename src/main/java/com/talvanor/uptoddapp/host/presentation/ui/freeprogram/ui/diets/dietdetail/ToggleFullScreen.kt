/*
 * Callback that flips the full-screen flag each call, so two calls restore it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableState

internal class ToggleFullScreen(
    private val fullScreen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        fullScreen.value = !fullScreen.value
    }
}
