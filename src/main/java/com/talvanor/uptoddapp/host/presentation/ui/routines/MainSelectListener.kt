/*
 * Each call returns a new Compose Boolean state, initially false; separate calls never share
 * state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object MainSelectListener : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
