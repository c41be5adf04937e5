/*
 * Supplies a fresh Compose boolean state, starting at false, each time the object is invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SuperDayPlanApiLoaded : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        // Nothing is cached, so each call yields a separate state.
        return mutableStateOf(false)
    }
}
