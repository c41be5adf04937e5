/*
 * Writes the given flag straight into the shared fullScreen state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import androidx.compose.runtime.MutableState

class FullScreenToggle(private val fullScreen: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        fullScreen.value = flag
    }
}
