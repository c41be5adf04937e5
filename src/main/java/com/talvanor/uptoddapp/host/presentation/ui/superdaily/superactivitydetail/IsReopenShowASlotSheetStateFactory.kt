/*
 * Produces a separate mutable Compose boolean state on every call, always initialised to false,
 * never shared between callers.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superactivitydetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IsReopenShowASlotSheetStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
