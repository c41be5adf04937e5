package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Each call returns a new state starting at false, not a shared singleton value.
 */
object SelectedActivityOptionState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

}
