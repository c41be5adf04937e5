/*
 * Each invoke creates a new MutableState set to false, so callers never share one flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ReopenShowASlotSheetState : (() -> MutableState<Boolean>) {

    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
