package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the initial state for whether the show-a-slot sheet should be reopened. */
object ReopenShowASlotSheetState : () -> MutableState<Boolean> {
    /**
     * Starts false, so the sheet is not reopened until something sets it.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
