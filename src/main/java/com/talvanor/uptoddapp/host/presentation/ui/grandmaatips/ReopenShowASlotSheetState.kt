package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Initial state for whether the "Show a Slot" sheet should be reopened.
 */
private object ReopenShowASlotSheetState : Function0<MutableState<Boolean>> {
    /**
     * Each call returns a new state holder starting at false, so callers sharing it must keep one
     * instance.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
