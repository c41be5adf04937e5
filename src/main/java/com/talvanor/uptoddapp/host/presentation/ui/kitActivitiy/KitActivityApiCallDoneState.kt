/*
 * Works as a factory: each invocation creates a new Compose boolean state starting at false, so
 * separate calls never return the same state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object KitActivityApiCallDoneState: Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

}
