/*
 * A singleton factory whose every call returns a new, separate Boolean state that starts false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ReopenShowASlotSheetState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
