/*
 * Supplies a fresh Compose int state, starting at -1, each time the object is invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object SuperDayPlanCurrentDays : () -> MutableIntState {
    override fun invoke(): MutableIntState {
        // Every call creates a new holder.
        return mutableIntStateOf(-1)
    }
}
