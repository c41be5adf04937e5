/*
 * Each call returns a new MutableState that starts at false, so callers never share the flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ReopenShowASlotSheetInitializer : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
