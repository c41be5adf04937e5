package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Each call makes a new state starting at false; calls never share it.
 */
object SelectedActivityOptionState: () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
