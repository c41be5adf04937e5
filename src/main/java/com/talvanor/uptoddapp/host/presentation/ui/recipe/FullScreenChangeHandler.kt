/*
 * Callback that copies each full-screen value it receives into the shared Compose state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState

internal class FullScreenChangeHandler(
    private val fullScreen: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        fullScreen.value = it
    }
}
