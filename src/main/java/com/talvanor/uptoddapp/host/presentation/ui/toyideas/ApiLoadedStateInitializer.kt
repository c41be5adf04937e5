/*
 * Supplies a new Compose boolean state, starting false, each time this object is called as a
 * function.
 */
package com.talvanor.uptoddapp.host.presentation.ui.toyideas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ApiLoadedStateInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
