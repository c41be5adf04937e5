/*
 * Creates a new Compose state that starts at null, a third value besides true and false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShowRewardsStateFactory: () -> MutableState<Boolean?> {
    override fun invoke(): MutableState<Boolean?> = mutableStateOf(null)
}
