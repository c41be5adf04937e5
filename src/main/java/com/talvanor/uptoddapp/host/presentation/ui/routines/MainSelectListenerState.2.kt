package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Each call returns a new state starting at false; callers share one only by keeping the returned
 * instance.
 */
object MainSelectListenerState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
