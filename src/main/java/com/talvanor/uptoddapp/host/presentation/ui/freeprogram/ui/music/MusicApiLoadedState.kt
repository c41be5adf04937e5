package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the initial state tracking whether the music API has loaded. */
object MusicApiLoadedState : () -> MutableState<Boolean> {
    /**
     * Starts false and stays so until the music API reports a load.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
