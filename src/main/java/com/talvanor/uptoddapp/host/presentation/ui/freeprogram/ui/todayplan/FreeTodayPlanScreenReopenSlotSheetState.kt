package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.todayplan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the initial "reopen slot sheet" state, starting as false. */
object FreeTodayPlanScreenReopenSlotSheetState : () -> MutableState<Boolean> {
    /**
     * Each call returns a fresh state starting closed, so callers must remember it to keep it
     * across recompositions.
     */
    override fun invoke() = mutableStateOf(false)
}
