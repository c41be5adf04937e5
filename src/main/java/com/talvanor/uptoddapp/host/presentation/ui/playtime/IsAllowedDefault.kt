/*
 * Factory that returns a new mutable Compose int state, initialised to -1, on each call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

private object IsAllowedDefault : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(-1)
}
