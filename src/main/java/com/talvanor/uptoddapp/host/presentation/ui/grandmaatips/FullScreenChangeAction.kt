/*
 * A Boolean callback that copies the reported full-screen flag into shared Compose state, so
 * readers of that state recompose.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableState

class FullScreenChangeAction(
    private val fullScreen: MutableState<Boolean>,
) :
    (Boolean) -> Unit {
    override fun invoke(fullScreenContent: Boolean) {
        fullScreen.value = fullScreenContent
    }
}
