/*
 * Each call builds a new Compose boolean state that starts as false, so callers never share one
 * instance.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object BabySelectionInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
