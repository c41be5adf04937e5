/*
 * Each call creates a new Compose MutableState<Boolean> that starts at false, so each caller gets
 * its own independent flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object MainSelectListenerState : Function0<MutableState<Boolean>> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
