/*
 * Supplies a fresh flag that starts at null, which is distinct from the false the reward handlers
 * write.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShowRewardsState : () -> MutableState<Boolean?> {
    override fun invoke(): MutableState<Boolean?> = mutableStateOf(null)
}
