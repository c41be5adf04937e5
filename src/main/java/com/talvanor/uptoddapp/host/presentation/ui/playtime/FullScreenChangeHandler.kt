/*
 * Function object that writes each Boolean it receives straight into the held Compose state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

class FullScreenChangeHandler(
    private val fullScreen: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fullScreen.value = it
    }
}
