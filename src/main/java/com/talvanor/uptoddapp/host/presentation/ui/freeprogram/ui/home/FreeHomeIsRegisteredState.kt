/*
 * Builds a new nullable Boolean Compose state that starts at null, so a caller can tell "not yet
 * set" apart from true and false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FreeHomeIsRegisteredState : () -> MutableState<Boolean?> {

    override fun invoke(): MutableState<Boolean?> {
        return mutableStateOf<Boolean?>(null)
    }
}
