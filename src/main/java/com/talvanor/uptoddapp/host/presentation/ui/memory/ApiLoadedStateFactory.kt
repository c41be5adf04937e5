/*
 * Creates a new Compose boolean state that starts at false on each call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ApiLoadedStateFactory: () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
