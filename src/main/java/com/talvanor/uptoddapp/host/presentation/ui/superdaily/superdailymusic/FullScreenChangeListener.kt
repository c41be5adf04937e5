/*
 * A callable that copies each full-screen flag it receives into the Compose state it wraps.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import androidx.compose.runtime.MutableState

internal class FullScreenChangeListener(private val fullScreenState: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(fullScreen: Boolean) {
        fullScreenState.value = fullScreen
    }
}
