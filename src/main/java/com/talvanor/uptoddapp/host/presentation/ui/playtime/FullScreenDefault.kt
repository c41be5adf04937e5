/*
 * Factory that returns a new mutable Compose Boolean state, starting false, on every call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object FullScreenDefault : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
