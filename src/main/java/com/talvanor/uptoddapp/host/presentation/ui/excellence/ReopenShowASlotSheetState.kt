/*
 * Each call returns a new MutableState<Boolean> that starts at false and is shared with nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ReopenShowASlotSheetState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
